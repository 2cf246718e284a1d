/*
 * Draws a 20 dp icon from R.drawable.ic_settings_trading_competition in the theme's white tint,
 * with no accessibility label. It follows the same skip and trace pattern as the other icon
 * lambdas here.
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

internal object AccountSupportLambda10 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // If changed masked with 0x3 gives 0x2 and the composer is skipping, the previous output
        // is kept. Any other value, such as 0x1, draws the icon again.
        if ((changed and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        else {
            // The label string passed with key -1752763997 only feeds trace output and has no
            // effect on what is drawn.
            if (isTraceInProgress()) {
                traceEventStart(-1752763997, changed, -1, "com.fenrolix.android.prex.presentations.ui.account.ComposableSingletons\$AccountSupportKt.lambda-6.<anonymous> (AccountSupport.kt:111)")
            }
            // Only the tint depends on the theme, so a theme color change alters the icon on the
            // next run of this body.
            PrexIcon(modifier = Modifier.size(size = 20.dp), resId = R.drawable.ic_settings_trading_competition, contentDescription = null, tint = PrexTheme.getColor(composer, PrexTheme.`$stable`).white, composer, 54, 4)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
