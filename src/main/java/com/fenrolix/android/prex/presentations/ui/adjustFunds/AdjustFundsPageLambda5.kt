/*
 * Keeps three strings, a modifier and both changed values. Each invocation passes them in this
 * same order to adjustFundsPageComposable5.
 */
package com.fenrolix.android.prex.presentations.ui.adjustFunds

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class AdjustFundsPageLambda5(
    val first: String,
    val second: String,
    val third: String,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        adjustFundsPageComposable5(first, second, third, modifier, changed, changed1, composer, flags)
    }
}
