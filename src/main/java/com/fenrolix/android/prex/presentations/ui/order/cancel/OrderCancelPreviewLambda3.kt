/*
 * Keeps the enabled flag, modifier, click callback and two changed values of an
 * orderCancelPreviewButton call, and repeats that call with them each time it is invoked.
 */
package com.fenrolix.android.prex.presentations.ui.order.cancel

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class OrderCancelPreviewLambda3(
    val enabled: Boolean,
    val modifier: Modifier,
    val onClick: Function0<Unit>,
    val changed: Int,
    val changed1: Int
): Function2<Composer?, Int, Unit> {
    operator override fun invoke(composer: Composer?, force: Int) {
        orderCancelPreviewButton(enabled, modifier, onClick, changed, changed1, composer, force)
    }
}
