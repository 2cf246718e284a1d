/*
 * Renders a badge's content inside its scope. It first uses the changed flags to decide whether
 * this group can be skipped, and brackets the content call with trace events while tracing runs.
 */
package com.fenrolix.trade.presentation.component.trendingList

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.fenrolix.core.component.PrexBadgeScope

// Badge content that simply renders the given content within the badge scope.
internal object HeaderBadgeContentLambda :
    Function4<PrexBadgeScope, Function3<PrexBadgeScope, Composer, Int, Unit>, Composer, Int, Unit> {

    override fun invoke(
        scope: PrexBadgeScope,
        content: Function3<PrexBadgeScope, Composer, Int, Unit>,
        composer: Composer,
        changed: Int,
    ) {
        // Track which parameters changed so the group can be skipped when nothing did.
        var dirty = changed
        // If the caller sent no verdict for scope in these bits, the composer is asked: 4 if scope
        // changed, 2 if not.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
        }
        // Example: changed 128 with an unchanged scope and the same content yields dirty 146.
        // Since 146 and 0x93 is 146, a skipping composer jumps to the group end.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -981774165,
                dirty,
                -1,
                "com.fenrolix.trade.presentation.component.trendingList.ComposableSingletons\$HeaderKt.lambda-1.<anonymous> (Header.kt:142)"
            )
        }
        // Only bits within 0x7e are forwarded, so a dirty of 146 reaches content as 18.
        content.invoke(scope, composer, dirty and 0x7e)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
