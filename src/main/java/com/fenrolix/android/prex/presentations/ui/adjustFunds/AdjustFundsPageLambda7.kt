/*
 * Re-invokes adjustFundsPageComposable7 with the captured view model, so every run uses that same
 * instance.
 */
package com.fenrolix.android.prex.presentations.ui.adjustFunds

import androidx.compose.runtime.Composer

class AdjustFundsPageLambda7(
    val viewModel: AdjustFundsViewModel,
    val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        adjustFundsPageComposable7(viewModel, changed, composer, flags)
    }
}
