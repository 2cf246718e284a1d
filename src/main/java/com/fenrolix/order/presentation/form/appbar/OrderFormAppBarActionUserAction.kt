/*
 * Holds the callbacks for the app bar's action icons and the menu sheet, built through
 * orderFormAppBarActionUserAction.
 */
package com.fenrolix.order.presentation.form.appbar

import com.fenrolix.order.presentation.form.sheet.OrderFormMenuSheetUserAction

interface OrderFormAppBarActionUserAction {
    val menuSheetUserAction: OrderFormMenuSheetUserAction
    fun onClickMenuIcon()
    fun onClickTradingPauseIcon()
}
