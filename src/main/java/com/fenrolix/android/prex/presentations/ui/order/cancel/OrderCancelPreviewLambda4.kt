/*
 * Stores three strings, a modifier, a ProductType and two changed values, and forwards them in
 * that order, with the supplied composer and force, to orderCancelPreviewItem.
 */
package com.fenrolix.android.prex.presentations.ui.order.cancel

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fenrolix.android.entities.ProductType

class OrderCancelPreviewLambda4(
    val primary: String,
    val secondary: String,
    val tertiary: String,
    val modifier: Modifier,
    val productType: ProductType,
    val changed: Int,
    val changed1: Int
): Function2<Composer?, Int, Unit> {
    operator override fun invoke(composer: Composer?, force: Int) {
        // The three strings are positional, so reordering the fields would send them to the wrong
        // parameters.
        orderCancelPreviewItem(primary, secondary, tertiary, modifier, productType, changed, changed1, composer, force)
    }
}
