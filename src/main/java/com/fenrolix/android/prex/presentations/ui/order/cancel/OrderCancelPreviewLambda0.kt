/*
 * Holds the arguments of one orderCancelPreviewSide call and runs that call again, with the same
 * stored values, each time it is invoked with a Composer and an Int.
 */
package com.fenrolix.android.prex.presentations.ui.order.cancel

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fenrolix.core.ext.PositionDisplaySide

class OrderCancelPreviewLambda0(
    val value: Int,
    val side: PositionDisplaySide,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int
): Function2<Composer?, Int, Unit> {
    operator override fun invoke(composer: Composer?, force: Int) {
        // Only composer and force come from the caller; every other argument is the value captured
        // at construction.
        orderCancelPreviewSide(value, side, modifier, changed, changed1, composer, force)
    }
}
