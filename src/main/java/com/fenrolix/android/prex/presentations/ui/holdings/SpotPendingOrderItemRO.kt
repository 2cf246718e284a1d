/*
 * Holds one pending spot order as a display row. The raw quantity and trigger price stay private
 * and are exposed only as formatted strings. The createRO overloads take order fields from each
 * SpotPendingOrderVO, and take the icon, names and price precision from the caller.
 */
package com.fenrolix.android.prex.presentations.ui.holdings

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.order.SpotPendingOrderVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.replaceZeroToHyphen
import com.fenrolix.android.prex.R
import com.fenrolix.core.base.ResourceProvider
import java.math.RoundingMode

data class SpotPendingOrderItemRO(
    val orderId: String,
    val iconUrl: String,
    val symbolName: String,
    val currencyName: String,
    val simpleCurrencyName: String,
    val orderSide: OrderSide,
    private val orderQty: PrexNumber,
    private val triggerPrice: PrexNumber,
    private val pricePrecision: Int,
) {
    /**
     * Cached on first read. Prints up to 8 decimals rounded down, followed by a space and
     * simpleCurrencyName.
     */
    val orderQtyText: String by lazy {
        "${orderQty.toString(8, RoundingMode.DOWN, true, true)} $simpleCurrencyName"
    }

    /**
     * This is a getter, not lazy, so the label is fetched from ResourceProvider on every read. The
     * price uses pricePrecision decimals and the replaceZeroToHyphen formatter.
     */
    val triggerPriceText: String
        get() = "${ResourceProvider.getString(R.string.conditional_order_trigger_price)}: ${triggerPrice.toString(decimals = pricePrecision, useComma = true, formatter = replaceZeroToHyphen)}"

    companion object {
        /**
         * Placeholder row with an invalid order side and zero values.
         */
        val empty = SpotPendingOrderItemRO(
            orderId = "",
            iconUrl = "",
            symbolName = "",
            currencyName = "",
            simpleCurrencyName = "",
            orderSide = OrderSide.ORDER_SIDE_INVALID,
            orderQty = PrexNumber.ZERO,
            triggerPrice = PrexNumber.ZERO,
            pricePrecision = 0
        )

        /**
         * Maps each order to one row, with every row sharing the same icon, names and precision.
         * An empty list yields an empty list.
         */
        fun createRO(
            iconUrl: String,
            currencyName: String,
            simpleCurrencyName: String,
            orders: List<SpotPendingOrderVO>,
            pricePrecision: Int,
        ) = orders.map { vo ->
            SpotPendingOrderItemRO(
                symbolName = vo.symbolName,
                orderId = vo.orderId,
                orderQty = vo.qty,
                triggerPrice = vo.triggerPrice,
                orderSide = vo.orderSide,
                iconUrl = iconUrl,
                currencyName = currencyName,
                simpleCurrencyName = simpleCurrencyName,
                pricePrecision = pricePrecision
            )
        }

        /**
         * Single-order form that fills fields exactly as the list overload does.
         */
        fun createRO(
            iconUrl: String,
            currencyName: String,
            simpleCurrencyName: String,
            vo: SpotPendingOrderVO,
            pricePrecision: Int,
        ) = SpotPendingOrderItemRO(
            symbolName = vo.symbolName,
            orderId = vo.orderId,
            orderQty = vo.qty,
            triggerPrice = vo.triggerPrice,
            orderSide = vo.orderSide,
            iconUrl = iconUrl,
            currencyName = currencyName,
            simpleCurrencyName = simpleCurrencyName,
            pricePrecision = pricePrecision
        )
    }
}
