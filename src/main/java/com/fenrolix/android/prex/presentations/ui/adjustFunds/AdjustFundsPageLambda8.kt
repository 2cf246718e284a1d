/*
 * Captures three strings and a PositionDisplaySide and replays adjustFundsPageComposable8 with
 * them. In that call the side goes between second and third.
 */
package com.fenrolix.android.prex.presentations.ui.adjustFunds

import androidx.compose.runtime.Composer
import com.fenrolix.core.ext.PositionDisplaySide

class AdjustFundsPageLambda8(
    val first: String,
    val second: String,
    val positionDisplaySide: PositionDisplaySide,
    val third: String,
    val changed: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        adjustFundsPageComposable8(first, second, positionDisplaySide, third, changed, composer, flags)
    }
}
