/*
 * Bundles the preview data, an OrderCancelUserAction, a modifier and two changed values, so that
 * invoking it reruns orderCancelPreviewContent with them and the given composer and force.
 */
package com.fenrolix.android.prex.presentations.ui.order.cancel

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class OrderCancelPreviewLambda6(
    val previewRO: OrderCancelPreviewRO,
    val action: OrderCancelUserAction,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int
): Function2<Composer?, Int, Unit> {
    operator override fun invoke(composer: Composer?, force: Int) {
        orderCancelPreviewContent(previewRO, action, modifier, changed, changed1, composer, force)
    }
}
