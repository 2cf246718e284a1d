/*
 * Stores the arguments of one adjustFundsPageComposable0 call so it can be run again with only a
 * composer and flags.
 */
package com.fenrolix.android.prex.presentations.ui.adjustFunds

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class AdjustFundsPageLambda0(
    val text: String,
    val onValueChange: Function1<Float, Unit>,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // Captured values are passed on unchanged.
        adjustFundsPageComposable0(text, onValueChange, modifier, changed, changed1, composer, flags)
    }
}
