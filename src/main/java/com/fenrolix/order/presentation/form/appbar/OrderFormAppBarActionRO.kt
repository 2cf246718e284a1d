/*
 * Holds the visibility flags and menu sheet content for the app bar's action area.
 */
package com.fenrolix.order.presentation.form.appbar

import com.fenrolix.order.presentation.form.sheet.OrderFormMenuSheetRO

data class OrderFormAppBarActionRO(
    val tradingPauseIconVisible: Boolean,
    val menuButtonVisible: Boolean,
    val menuSheetRO: OrderFormMenuSheetRO,
) {
    companion object {
        /**
         * Hides both icons and uses the menu sheet's own empty value.
         */
        val empty = OrderFormAppBarActionRO(
            tradingPauseIconVisible = false,
            menuButtonVisible = false,
            menuSheetRO = OrderFormMenuSheetRO.empty,
        )
    }
}
