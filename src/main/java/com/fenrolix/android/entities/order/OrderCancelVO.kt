/*
 * Builds the data for a pending order's cancel view by merging instrument details through ready
 * and order fields through updateSocketData into one immutable value. Both extensions return a new
 * copy, so callers must keep the returned object. investAmount, qty1x and expectedGain are
 * computed eagerly when each instance is constructed. liqPrice, hasLiquidationPrice and isQtyOrder
 * are computed lazily the first time they are read. Because every copy is a new instance, each one
 * recomputes these values from its own fields.
 */
package com.fenrolix.android.entities.order

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.common.utils.getProductType
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.isSpot
import com.fenrolix.android.formula.OrderFormula
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import java.math.RoundingMode

data class OrderCancelVO(
    val productType: ProductType,
    val displayName: String,
    val displayShortName: String,
    val icon: String,
    val unit: String,
    val pricePrecision: Int,
    val qtyPrecision: Int,
    val positionValue: PrexNumber,
    val triggerPrice: PrexNumber,
    val maintMarginRate: PrexNumber,
    val tickSize: String,
    val orderSide: OrderSide,
    val orderId: String,
    val leverage: Int,
    val amount: PrexNumber,
    val leavesAmount: PrexNumber,
    val qty: PrexNumber,
) {
    /**
     * Computed only when first read. The order side is passed as a buy flag, and the tickSize
     * string is converted to a number.
     */
    val liqPrice: PrexNumber by lazy {
        OrderFormula.liqPrice(
            maintMarginRate,
            tickSize.toPrexNumber(),
            orderSide == OrderSide.ORDER_SIDE_BUY,
            triggerPrice,
            leverage,
            pricePrecision
        )
    }

    val hasLiquidationPrice: Boolean by lazy {
        OrderFormula.hasLiquidationPrice(leverage)
    }

    /**
     * Spot products use leverage 1 instead of the stored value, which updateSocketData sets to -1
     * for spot orders.
     */
    val investAmount: PrexNumber = if(productType.isSpot()) { OrderFormula.investAmount(amount, 1) } else {
        OrderFormula.investAmount(amount, leverage)
    }

    private val qty1x = OrderFormula.qty1x(triggerPrice, investAmount)

    /**
     * Must stay below qty1x, because initializers run in declaration order and getExpectedGain
     * reads qty1x.
     */
    val expectedGain: String = getExpectedGain()

    val isQtyOrder: Boolean by lazy {
        !qty.isZero()
    }

    private fun getExpectedGain(leverage: Int = this.leverage): String {
        // Formats the gain to 2 decimals, rounding up.
        return OrderFormula.expectedGain(qty1x, leverage, triggerPrice).toString(
            2,
            RoundingMode.UP,
            false,
            true
        )
    }

    companion object {
        /**
         * Placeholder with leverage -1, empty strings and zero amounts. updateSocketData also
         * returns it for order types it does not handle.
         */
        fun empty(): OrderCancelVO {
            return OrderCancelVO(
                ProductType.PRODUCT_TYPE_INVALID,
                "",
                "",
                "",
                "",
                0,
                0,
                PrexNumber.ZERO,
                PrexNumber.ZERO,
                PrexNumber.ZERO,
                "",
                OrderSide.ORDER_SIDE_BUY,
                "",
                -1,
                PrexNumber.ZERO,
                PrexNumber.ZERO,
                PrexNumber.ZERO,
            )
        }
    }
}

/**
 * Replaces only the instrument display and precision fields and keeps the order-specific fields
 * unchanged.
 */
fun OrderCancelVO.ready(instrument: InstrumentVO) : OrderCancelVO {
    return this.copy(
        productType = instrument.symbol.getProductType(),
        displayName = instrument.displayName,
        displayShortName = instrument.displayShortName,
        icon = instrument.icon,
        unit = instrument.positionUnit,
        pricePrecision = instrument.pricePrecision,
        qtyPrecision = instrument.qtyPrecision,
        maintMarginRate = instrument.maintMarginRate,
        tickSize = instrument.tickSize,
        )
}

/**
 * Applies a socket order update. triggerPrice is set to this object's pricePrecision, so ready
 * should have run first.
 */
fun OrderCancelVO.updateSocketData(order: IPendingOrderVO) : OrderCancelVO {
    if (order is PendingOrderVO) {
        return this.copy(
            positionValue = PrexNumber.fromNumber(order.amount / PrexNumber.fromNumber(order.initLeverage)),
            triggerPrice = order.triggerPrice.setDisplayPrecision(pricePrecision),
            orderSide = order.orderSide,
            orderId = order.orderId,
            leverage = order.initLeverage,
            amount = order.amount,
            leavesAmount = order.leavesAmount,
            qty = order.qty
            )
    } else if (order is SpotPendingOrderVO) {
        // Spot orders have no leverage, so positionValue is the full amount and leverage is marked
        // -1.
        return this.copy(
            positionValue = PrexNumber.fromNumber(order.amount),
            triggerPrice = order.triggerPrice.setDisplayPrecision(pricePrecision),
            orderSide = order.orderSide,
            orderId = order.orderId,
            leverage = -1,
            amount = order.amount,
            leavesAmount = order.leavesAmount,
            qty = order.qty
        )
    } else {
        return OrderCancelVO.empty()
    }
}
