/*
 * Keeps the view model and a changed value, and when invoked calls orderCancelPreviewScreen with
 * them and the given composer and force.
 */
package com.fenrolix.android.prex.presentations.ui.order.cancel

import androidx.compose.runtime.Composer

class OrderCancelPreviewLambda7(
    val viewModel: OrderCancelViewModel,
    val changed: Int
): Function2<Composer?, Int, Unit> {
    operator override fun invoke(composer: Composer?, force: Int) {
        orderCancelPreviewScreen(viewModel, changed, composer, force)
    }
}
