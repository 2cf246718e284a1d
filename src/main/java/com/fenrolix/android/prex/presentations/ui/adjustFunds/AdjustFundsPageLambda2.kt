/*
 * Holds the arguments of one adjustFundsPageComposable2 call, including the AdjustFundsCategory
 * and the click callback. It repeats that call each time it is invoked with a composer and flags.
 */
package com.fenrolix.android.prex.presentations.ui.adjustFunds

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fenrolix.android.entities.asset.AdjustFundsCategory

class AdjustFundsPageLambda2(
    val text: String,
    val category: AdjustFundsCategory,
    val enabled: Boolean,
    val onClick: Function0<Unit>,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // The order must match the callee's parameters, with both captured changed values placed
        // before the composer and flags.
        adjustFundsPageComposable2(
            text,
            category,
            enabled,
            onClick,
            modifier,
            changed,
            changed1,
            composer,
            flags
        )
    }
}
