/*
 * Render state for the app bar title: a placeholder flag, the price display and the product-type
 * switch.
 */
package com.fenrolix.order.presentation.form.appbar

data class OrderFormAppBarTitleRO(
    val showPlaceholder: Boolean,
    val priceRO: PriceRO,
    val productTypeSwitchRO: ProductTypeSwitchRO,
) {
    companion object {
        /**
         * The placeholder is off here, unlike in the parent app bar's empty state.
         */
        val empty = OrderFormAppBarTitleRO(
            showPlaceholder = false,
            priceRO = PriceRO.empty,
            productTypeSwitchRO = ProductTypeSwitchRO.empty,
        )
    }
}
