/*
 * Captures two RowScope content functions and a changed value, and on invoke passes them, with the
 * given composer and force, to orderCancelPreviewRow.
 */
package com.fenrolix.android.prex.presentations.ui.order.cancel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

class OrderCancelPreviewLambda1(
    val first: Function3<RowScope, Composer, Int, Unit>,
    val second: Function3<RowScope, Composer, Int, Unit>,
    val changed: Int
): Function2<Composer?, Int, Unit> {
    operator override fun invoke(composer: Composer?, force: Int) {
        orderCancelPreviewRow(first, second, changed, composer, force)
    }
}
