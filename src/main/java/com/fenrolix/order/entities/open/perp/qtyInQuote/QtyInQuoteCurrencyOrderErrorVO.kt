/*
 * Declares the error values for a perpetual order whose quantity is entered in the quote currency.
 * Each value except ZeroAvailableQty carries the limit that was breached, so a message can show
 * it.
 */
package com.fenrolix.order.entities.open.perp.qtyInQuote

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderErrorVO

sealed interface QtyInQuoteCurrencyOrderErrorVO : PerpetualOrderErrorVO {

    data object ZeroAvailableQty : PerpetualOrderErrorVO


    data class LessThanMinQty(
        val qtyMinInQuoteCurrency: PrexNumber,
    ) : PerpetualOrderErrorVO

    /**
     * The order side is carried for the message; when no side is known yet, the caller passes
     * ORDER_SIDE_INVALID.
     */
    data class MoreThanMaxQty(
        val quoteCurrencyName: String,
        val qtyMaxInQuoteCurrency: PrexNumber,
        val orderSide: OrderSide,
    ) : PerpetualOrderErrorVO

    data class MoreThanAvailableQty(
        val qtyAvailableInQuoteCurrency: PrexNumber,
    ) : PerpetualOrderErrorVO
}
