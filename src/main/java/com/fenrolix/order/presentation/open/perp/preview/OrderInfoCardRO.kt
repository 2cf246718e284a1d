package com.fenrolix.order.presentation.open.perp.preview

import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderModeVO

data class OrderInfoCardRO(
    val orderType: OrderTypeDto,
    val orderMode: PerpetualOrderModeVO,
    val displayShortName: String,
    val quoteCurrencyName: String,
    val estQtyInQuoteCurrency: String,
    val estQtyInBaseCurrency: String,
    val estMargin: String,
    val estTradePrice: String,
    val estLiquidationPrice: String,
    val triggerDateTime: String
) {
    companion object {
        /**
         * orderType cannot be null, so the placeholder uses MARKET; every text field starts blank
         * and the mode uses its own empty value.
         */
        val empty = OrderInfoCardRO(
            orderType = OrderTypeDto.ORDER_TYPE_MARKET,
            orderMode = PerpetualOrderModeVO.empty,
            displayShortName = "",
            quoteCurrencyName = "",
            estQtyInQuoteCurrency = "",
            estQtyInBaseCurrency = "",
            estMargin = "",
            estTradePrice = "",
            estLiquidationPrice = "",
            triggerDateTime = ""
        )
    }
}
