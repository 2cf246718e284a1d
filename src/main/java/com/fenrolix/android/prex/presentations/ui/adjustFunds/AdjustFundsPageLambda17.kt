/*
 * Captures text, the value-change callback, the content function and modifier so that
 * adjustFundsPageComposable17 can be called again from only a composer and flags.
 */
package com.fenrolix.android.prex.presentations.ui.adjustFunds

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class AdjustFundsPageLambda17(
    val text: String,
    val onValueChange: Function1<Float, Unit>,
    val content: Function3<Any?, Float?, Any?, Unit>,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        adjustFundsPageComposable17(text, onValueChange, content, modifier, changed, changed1, composer, flags)
    }
}
