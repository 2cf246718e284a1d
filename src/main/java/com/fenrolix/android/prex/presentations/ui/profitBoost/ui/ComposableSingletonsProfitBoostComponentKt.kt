/*
 * Keeps the profit boost screen's fixed content as ready-made composable lambdas: section labels,
 * the benefit value, a checkbox body and two button labels. Each is a single shared instance held
 * in an object field, so callers pass the same lambda every time instead of building a new one.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent
import com.fenrolix.library.fds.parts.checkBox.CheckBox
import com.fenrolix.library.fds.parts.checkBox.CheckBoxScope

/** Stateless composable lambdas used by the profit boost component. */
internal object ComposableSingletonsProfitBoostComponentKt {
    /**
     * Section labels here and in lambda3 and lambda4 share textStrongS and contentDefaultLevel2
     * styling.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = { PrexText("Benefit", style = PrexTheme.typeScale.textStrongS, color = PrexTheme.fdsColor.contentDefaultLevel2) }
    /**
     * This is the only text here tagged through taid, with the id profit_new_gains_benefit_value.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = { PrexText("Doubles your profit during boost", modifier = Modifier.taid("profit_new_gains_benefit_value"), style = PrexTheme.typeScale.textRegularM, color = PrexTheme.fdsColor.contentDefaultLevel4) }
    @JvmField
    val lambda3: @Composable () -> Unit = { PrexText("Duration", style = PrexTheme.typeScale.textStrongS, color = PrexTheme.fdsColor.contentDefaultLevel2) }
    @JvmField
    val lambda4: @Composable () -> Unit = { PrexText("Remaining boost", style = PrexTheme.typeScale.textStrongS, color = PrexTheme.fdsColor.contentDefaultLevel2) }
    /**
     * Forwards the received CheckBoxScope to CheckBox unchanged.
     */
    @JvmField
    val lambda5: @Composable CheckBoxScope.() -> Unit = { CheckBox(this) }
    /**
     * The button bodies hold text only. The ButtonScope receiver comes from whichever button
     * invokes them.
     */
    @JvmField
    val lambda6: @Composable ButtonScope.() -> Unit = { TextOnlyContent(text = "Cancel") }
    @JvmField
    val lambda7: @Composable ButtonScope.() -> Unit = { TextOnlyContent(text = "Continue to payment") }
}
