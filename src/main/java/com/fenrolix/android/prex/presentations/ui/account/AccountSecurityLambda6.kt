/*
 * Shows a CautionBadge inside a Row's content and backs lambda_6 in
 * ComposableSingletonsAccountSecurityKt.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.fenrolix.core.component.CautionBadge

internal object AccountSecurityLambda6 : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The mask is 0x11 here, not the 0x3 used by the other lambdas. The body is skipped only
        // when the masked value is 0x10 and the composer is skipping: changed = 0x10 can skip,
        // while 0x11 always draws.
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        else {
            if (isTraceInProgress()) {
                traceEventStart(336614358, changed, -1, "com.fenrolix.android.prex.presentations.ui.account.ComposableSingletons\$AccountSecurityKt.lambda-6.<anonymous> (AccountSecurity.kt:160)")
            }
            // The scope argument is never read, so the badge gets no Row-specific modifier such as
            // a weight.
            CautionBadge(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
