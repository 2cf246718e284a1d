/*
 * Converts the page state into a submit request for the hedge sell, with a fresh request id, the
 * caller's timestamp as a string, and the page's leverage, side and quantity.
 */
package com.fenrolix.order.entities.stake.hedge

import com.fenrolix.android.entities.order.OrderSubmitV2RequestVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.toName
import com.fenrolix.android.formula.OrderV2Formula
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.system.getUUIDString

/**
 * The price comes from the current swap bid with a zero second argument at the instrument's price
 * precision, not from estTradePrice or initialBidPrice. No stop-loss ratio or attribution is set.
 */
fun StakeHedgePageVO.toOrderSubmitV2RequestVO(
    timestamp: Long,
) = OrderSubmitV2RequestVO(
    requestId = getUUIDString(),
    timestamp = timestamp.toString(),
    leverage = leverage,
    side = orderSide.toName(),
    price = OrderV2Formula.sellOrderBestOfferEstPrice(pSwapVO.bidPrice, PrexNumber.ZERO, instrumentVO.pricePrecision).toString(),
    qty = qtyInBaseCurrency.toString(),
    autoSlTriggerPriceRatio = null,
    orderAttributionType = OrderAttributionType.NONE
)
