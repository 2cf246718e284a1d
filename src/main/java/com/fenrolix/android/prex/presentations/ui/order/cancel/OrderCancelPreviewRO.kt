/*
 * Turns an order-cancel value object into a display-ready preview for a cancel screen, holding
 * formatted strings, flags and ids. The from factory picks or derives the quantity, formats prices
 * to the price precision and amounts to two decimals with comma grouping, and chooses indicator
 * labels by order kind and product type. It enables submission only when the trigger price is
 * nonzero. The empty factory builds a placeholder with invalid product type and side, blank
 * strings, zero leverage and submission disabled.
 */
package com.fenrolix.android.prex.presentations.ui.order.cancel

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.common.utils.toFormattedQuantityString
import com.fenrolix.android.entities.isSpot
import com.fenrolix.android.entities.order.OrderCancelVO
import com.fenrolix.android.formula.OrderV2Formula
import com.fenrolix.android.kotlinUtils.number.replaceNegativeToHyphen
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.core.ext.positionSideFromOrderSide

/**
 * Most display values are already formatted strings, so a view can show them without further
 * number handling. Only orderSide, orderId and initLeverage carry raw order data.
 */
data class OrderCancelPreviewRO(
    val productType: ProductType,

    val displayName: String,
    val displayShortName: String,
    val icon: String,
    val unit: String,

    val positionValue: String,
    val positionDisplaySide: PositionDisplaySide,
    val isLongPosition: Boolean,

    val liqPrice: String,
    val triggerPrice: String,
    val savedFee: String,
    val liquidationWarningText: String,
    val hasLiquidationPrice: Boolean,

    val qty: String,
    val initialInvestAmount: String,
    val totalInvestAmount: String,
    val expectedGain: String,


    val orderSide: OrderSide,
    val orderId: String,
    val initLeverage: Int,
    val submitEnabled: Boolean,

    val qtyIndicatorText: String,
    val investAmountIndicatorText: String,

    ) {
    companion object {
        /**
         * Every string is blank and both enums are their invalid values, so the placeholder
         * matches no real order.
         */
        fun empty(): OrderCancelPreviewRO {
            return OrderCancelPreviewRO(
                productType = ProductType.PRODUCT_TYPE_INVALID,
                displayName = "",
                displayShortName = "",
                icon = "",
                unit = "",
                positionValue = "",
                positionDisplaySide = PositionDisplaySide.None,
                isLongPosition = false,
                liqPrice = "",
                triggerPrice = "",
                savedFee = "",
                liquidationWarningText = "",
                hasLiquidationPrice = false,
                qty = "",
                initialInvestAmount = "",
                totalInvestAmount = "",
                expectedGain = "",
                orderSide = OrderSide.ORDER_SIDE_INVALID,
                orderId = "",
                initLeverage = 0,
                submitEnabled = false,
                qtyIndicatorText = "",
                investAmountIndicatorText = ""
            )
        }

        /**
         * When isQtyOrder is false, takeIf yields null and the elvis falls through to
         * OrderV2Formula. That call computes the quantity from the amount and trigger price. The
         * derived quantity is then formatted with qtyPrecision like a stored one.
         */
        fun from(
            orderCancelVO: OrderCancelVO
        ): OrderCancelPreviewRO {

            // Amount-based orders derive their quantity from the amount and trigger price
            val qty =
                orderCancelVO.qty.takeIf { orderCancelVO.isQtyOrder }
                ?: OrderV2Formula.quantityOfPendingOrder(
                    orderCancelVO.amount,
                    orderCancelVO.triggerPrice
                )

            // Only BUY counts as a long position; SELL and ORDER_SIDE_INVALID both give false. The
            // liquidation price uses replaceNegativeToHyphen so a negative value shows as a
            // hyphen. Both invest amounts are fixed at two decimals. A zero trigger price disables
            // submission.
            return OrderCancelPreviewRO(
                productType = orderCancelVO.productType,
                displayName = orderCancelVO.displayName,
                displayShortName = orderCancelVO.displayShortName,
                icon = orderCancelVO.icon,
                unit = orderCancelVO.unit,
                positionValue = orderCancelVO.positionValue.toString(
                    useComma = true
                ),
                positionDisplaySide = orderCancelVO.orderSide.positionSideFromOrderSide(),
                isLongPosition = orderCancelVO.orderSide == OrderSide.ORDER_SIDE_BUY,
                liqPrice = orderCancelVO.liqPrice.toString(
                    orderCancelVO.pricePrecision,
                    useComma = true,
                    formatter = replaceNegativeToHyphen
                ),
                triggerPrice = orderCancelVO.triggerPrice.toString(
                    orderCancelVO.pricePrecision,
                    useComma = true
                ),
                savedFee = "Flip faster than others, with 0% trading fee",
                liquidationWarningText = "Estimated liquidation price is ",
                hasLiquidationPrice = orderCancelVO.hasLiquidationPrice,
                qty = qty.toFormattedQuantityString(
                    orderCancelVO.qtyPrecision
                ),
                initialInvestAmount = orderCancelVO.investAmount.toString(
                    2,
                    useComma = true
                ),
                totalInvestAmount = orderCancelVO.amount.toString(
                    2,
                    useComma = true
                ),
                expectedGain = orderCancelVO.expectedGain,
                orderSide = orderCancelVO.orderSide,
                orderId = orderCancelVO.orderId,
                initLeverage = orderCancelVO.leverage,
                submitEnabled = !orderCancelVO.triggerPrice.isZero(),
                qtyIndicatorText = if (orderCancelVO.isQtyOrder) {
                    // A quantity order shows the resource label because its quantity is stored. An
                    // amount order shows "Est. quantity" because its quantity comes from the
                    // formula above.
                    ResourceProvider.getString(2131886175)
                } else {
                    "Est. quantity"
                },
                investAmountIndicatorText = if (!orderCancelVO.productType.isSpot()) {
                    // For non-spot products the estimate marker is reversed. A quantity order
                    // shows "Est. funds invested", and an amount order shows "Funds invested".
                    if (orderCancelVO.isQtyOrder) {
                        "Est. funds invested"
                    } else {
                        "Funds invested"
                    }
                } else {
                    // Spot products use the estimated USDT value label whether or not the order is
                    // quantity-based.
                    ResourceProvider.getString(R.string.Assets_r250401_Est_dot_usdt_value)
                }
            )
        }
    }

}
