package com.fenrolix.order.presentation.holding.spot.preview

import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.order.entities.open.spot.base.SpotOrderModeVO

/**
 * All amounts and prices are preformatted display strings, not numbers.
 */
data class OrderInfoCardRO(
  val orderType: OrderTypeDto,
  val orderMode: SpotOrderModeVO,
  val displayShortName: String,
  val quoteCurrencyName: String,
  val estQtyInQuoteCurrency: String,
  val estQtyInBaseCurrency: String,
  val estMargin: String,
  val estTradePrice: String,
) {
  companion object {
    /**
     * Placeholder with blank text and a market order type, so nothing in it is nullable.
     */
    val empty = OrderInfoCardRO(
      orderType = OrderTypeDto.ORDER_TYPE_MARKET,
      orderMode = SpotOrderModeVO.empty,
      displayShortName = "",
      quoteCurrencyName = "",
      estQtyInQuoteCurrency = "",
      estQtyInBaseCurrency = "",
      estMargin = "",
      estTradePrice = "",
    )
  }
}
