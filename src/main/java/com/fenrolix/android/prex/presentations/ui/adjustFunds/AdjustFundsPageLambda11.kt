/*
 * Captures ro, action, modifier and both changed values so that adjustFundsPageComposable11 can be
 * re-run as a (Composer?, Int) -> Unit function.
 */
package com.fenrolix.android.prex.presentations.ui.adjustFunds

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class AdjustFundsPageLambda11(
    val ro: AdjustFundsRO,
    val action: AdjustFundsUserAction,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        adjustFundsPageComposable11(ro, action, modifier, changed, changed1, composer, flags)
    }
}
