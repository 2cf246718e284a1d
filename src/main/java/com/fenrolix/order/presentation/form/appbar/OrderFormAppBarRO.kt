/*
 * Groups the order form app bar's render state: a placeholder flag plus title, action and
 * settings-sheet states.
 */
package com.fenrolix.order.presentation.form.appbar

import com.fenrolix.order.presentation.form.sheet.OrderFormMenuSheetRO

data class OrderFormAppBarRO(
    val showPlaceholder: Boolean,
    val titleRO: OrderFormAppBarTitleRO,
    val actionRO: OrderFormAppBarActionRO,
    val settingSheetRO: OrderFormMenuSheetRO,
) {
    companion object {
        /**
         * Initial state: the placeholder is shown and every nested part is at its own empty
         * default.
         */
        val empty = OrderFormAppBarRO(
            showPlaceholder = true,
            titleRO = OrderFormAppBarTitleRO.empty,
            actionRO = OrderFormAppBarActionRO.empty,
            settingSheetRO = OrderFormMenuSheetRO.empty,
        )
    }
}
