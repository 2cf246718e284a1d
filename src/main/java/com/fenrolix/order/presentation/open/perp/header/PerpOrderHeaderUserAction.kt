/*
 * Callbacks the perp order header raises for leverage chip taps, the form/positions switch and
 * order type button actions.
 */
package com.fenrolix.order.presentation.open.perp.header

interface PerpOrderHeaderUserAction {
    fun onClickLeverageChip(showLearnMore: Boolean)
    val orderTypeChangeButtonUserAction: OrderTypeChangeButtonUserAction

    fun clickOrderFormPositionsSwitch()
}
