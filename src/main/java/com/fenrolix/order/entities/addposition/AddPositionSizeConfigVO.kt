/*
 * Computes the existing, added and total size of a position being increased, in base and quote
 * currency, from the current position and the perpetual order controller. Each size is lazy and
 * cached after first read. The added amount takes the currency the order form was entered in as is
 * and estimates the other for the position's order side.
 */
package com.fenrolix.order.entities.addposition

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.position.side
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.priceConfigVO
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO

data class AddPositionSizeConfigVO(
    val currentPosition: PositionVO,
    val orderControllerVO: PerpetualOrderControllerVO
) {
    /**
     * Order side derived from the position's side and passed to every estimate call below.
     */
    private val orderSide: OrderSide = currentPosition.side().orderSide()
    /**
     * abs() keeps the size positive, so a signed position of -2 counts as 2.
     */
    val existingPositionSizeInBaseCurrency: PrexNumber by lazy {
        currentPosition.position.abs()
    }

    /**
     * Any other order form adds nothing, so the total equals the existing size.
     */
    val addingPositionSizeInBaseCurrency: PrexNumber by lazy {
        when (val value = orderControllerVO.value) {
            is MarginOrderVO -> value.qtyInBaseCurrencyEstimated(orderSide)
            is QtyInQuoteCurrencyOrderVO -> value.qtyInBaseCurrencyEstimated(orderSide)
            is QtyInBaseCurrencyOrderVO -> value.inputQtyInBaseCurrency
            else -> PrexNumber.ZERO
        }
    }

    val totalPositionSizeInBaseCurrency: PrexNumber by lazy {
        existingPositionSizeInBaseCurrency + addingPositionSizeInBaseCurrency
    }

    /**
     * Values the existing size at the controller's trade price, e.g. 2 base at 100 gives 200.
     */
    val existingPositionSizeInQuoteCurrency: PrexNumber by lazy {
        existingPositionSizeInBaseCurrency.mul(orderControllerVO.priceConfigVO.tradePrice)
    }

    val addingPositionSizeInQuoteCurrency: PrexNumber by lazy {
        when (val value = orderControllerVO.value) {
            is MarginOrderVO -> value.qtyInQuoteCurrency
            is QtyInQuoteCurrencyOrderVO -> value.inputQtyInQuoteCurrency
            is QtyInBaseCurrencyOrderVO -> value.qtyInQuoteCurrencyEstimated(orderSide)
            else -> PrexNumber.ZERO
        }
    }

    val totalPositionSizeInQuoteCurrency: PrexNumber by lazy {
        existingPositionSizeInQuoteCurrency + addingPositionSizeInQuoteCurrency
    }
}
