/*
 * Re-invokes adjustFundsPageComposable4 with the captured onClick and changed values plus the
 * caller's composer and flags.
 */
package com.fenrolix.android.prex.presentations.ui.adjustFunds

import androidx.compose.runtime.Composer

class AdjustFundsPageLambda4(
    val onClick: () -> Unit,
    val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        adjustFundsPageComposable4(onClick, changed, composer, flags)
    }
}
