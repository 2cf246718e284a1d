/*
 * Draws one 20 dp icon from R.drawable.ic_my_identification, tinted with the theme's white color.
 * ComposableSingletonsAccountSecurityKt wraps it as lambda_5.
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
import com.fenrolix.core.theme.PrexTheme

internal object AccountSecurityLambda5 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two bits of changed are exactly 0x2 and the
        // composer reports skipping. For example, 0x3 or 0x0 falls through and draws the icon
        // again.
        if ((changed and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        else {
            // Tracing is guarded here and again after the icon, so no trace calls are made unless
            // a trace is running.
            if (isTraceInProgress()) {
                traceEventStart(1129111186, changed, -1, "com.fenrolix.android.prex.presentations.ui.account.ComposableSingletons\$AccountSecurityKt.lambda-5.<anonymous> (AccountSecurity.kt:153)")
            }
            // The tint is read from PrexTheme through the composer each time the body runs. The
            // null contentDescription gives accessibility services no label for the icon.
            PrexIcon(modifier = Modifier.size(size = 20.dp), resId = R.drawable.ic_my_identification, contentDescription = null, tint = PrexTheme.getColor(composer, PrexTheme.`$stable`).white, composer, 54, 4)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
