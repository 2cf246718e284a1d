/*
 * Draws a 20 dp icon from R.drawable.ic_filled_document_text with no accessibility label. It is
 * the only icon lambda shown that never reads PrexTheme, so its color does not follow theme
 * changes.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon

internal object AccountSupportLambda11 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skipping needs both conditions at once: the low two bits equal 0x2 and the composer
        // reports skipping. Otherwise the icon is drawn again.
        if ((changed and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        else {
            // Tracing is done only while a trace is in progress, under key -1583512412.
            if (isTraceInProgress()) {
                traceEventStart(-1583512412, changed, -1, "com.fenrolix.android.prex.presentations.ui.account.ComposableSingletons\$AccountSupportKt.lambda-7.<anonymous> (AccountSupport.kt:127)")
            }
            // The tint falls back to its default value
            PrexIcon(modifier = Modifier.size(size = 20.dp), resId = R.drawable.ic_filled_document_text, contentDescription = null, tint = 0L, composer, 54, 12)
            // The end event is guarded the same way as the start, so the two calls pair up when
            // tracing stays on for the whole body.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
