/*
 * Renders the fixed heading "Support" in the theme's neutral3 color with the strong-L text style,
 * on a Modifier built by taid from "account_sub_title_no2".
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

internal object AccountSupportLambda1 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The text is redrawn unless the low two bits of changed equal 0x2 while the composer is
        // skipping. For example, changed = 0x2 with skipping set ends the group without drawing.
        if ((changed and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        else {
            if (isTraceInProgress()) {
                traceEventStart(1751847709, changed, -1, "com.fenrolix.android.prex.presentations.ui.account.ComposableSingletons\$AccountSupportKt.lambda-1.<anonymous> (AccountSupport.kt:27)")
            }
            val modifier = Modifier.taid("account_sub_title_no2")
            // The style is looked up in two steps through the current composer: first the type
            // scale from PrexTheme, then getTextStrongL on that scale.
            val textStrongL = PrexTheme.getTypeScale(composer, PrexTheme.`$stable`).getTextStrongL(composer, 0)
            // The label is a literal string passed straight in, not looked up from a string
            // resource.
            PrexText("Support", modifier, PrexTheme.getColor(composer, PrexTheme.`$stable`).neutral3, null, null, 0, false, 0, null, textStrongL, composer, 6, 504)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
