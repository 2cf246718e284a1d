/*
 * String constants for the main deposit tab and the product list description.
 */
package com.fenrolix.trade.presentation

object TradeAID {
    const val TabTradeMainDeposit = "tab_trade_main_deposit"

    const val ProductListDescription = "product_list_description"
}
