/*
 * Closed set of margin validation errors for perpetual orders, each carrying the limit values
 * needed to describe its failure.
 */
package com.fenrolix.order.entities.open.perp.margin

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderErrorVO

sealed interface MarginOrderErrorVO : PerpetualOrderErrorVO{
    data class LessThanMinMargin(
        val marginMinInQuoteCurrency: PrexNumber
    ): MarginOrderErrorVO

    /**
     * orderSide is ORDER_SIDE_INVALID when raised by the pre-order check, and maxLeverage is a
     * quantity limit divided by the entered margin, rounded down.
     */
    data class MoreThanMaxMargin(
        val quoteCurrencyName: String,
        val marginMaxInQuoteCurrency: PrexNumber,
        val maxLeverage: PrexNumber,
        val orderSide: OrderSide
    ): MarginOrderErrorVO

    data class MoreThanAvailableMargin(
        val marginAvailableInQuoteCurrency: PrexNumber
    ): MarginOrderErrorVO

    data object ZeroAvailableMargin: MarginOrderErrorVO
}
