/*
 * Moves an OrderResultVO through a submission. submitInProgress stamps product and order details
 * and sets Submitted; then either submitFailed sets Failed with an error, or one of four Submitted
 * functions sets Executed and fills quantity, price and margin from the resulting position,
 * holding or open order. Each returns a copy and leaves the receiver unchanged. Swap results go
 * into pSwapOrderResult and spot results into spotHoldingResult. Nothing here checks the current
 * status, so callers decide the order of calls.
 */
package com.fenrolix.android.entities.order

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.entities.holding.ConditionalHoldingVO
import com.fenrolix.android.entities.holding.HoldingVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.position.OpenOrderItemVO
import com.fenrolix.android.entities.position.OpenPositionVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

/**
 * Sets the display and precision fields and the Submitted status; fields not passed, such as
 * error, quantity or prices, keep their current values.
 */
fun OrderResultVO.submitInProgress(
    productType: ProductType,
    icon: String,
    symbol: String,
    displayName: String,
    displayShortName: String,
    orderType: OrderTypeDto,
    side: OrderSide,
    qtyPrecision: Int,
    pricePrecision: Int,
    orderRecurringEntryViewNudgeTooltipState: Boolean,
    orderLowTradingCostBannerTitle: String,
    shouldShowLowTradeCostBannerDialog: Boolean,
    orderAttributionType: OrderAttributionType,
): OrderResultVO {
    return copy(
        productType = productType,
        icon = icon,
        symbol = symbol,
        displayName = displayName,
        displayShortName = displayShortName,
        submitStatus = OrderResultVO.SubmitStatus.Submitted,

        orderType = orderType,
        orderSide = side,
        qtyPrecision = qtyPrecision,
        pricePrecision = pricePrecision,
        showRecurringEntryViewTooltip = orderRecurringEntryViewNudgeTooltipState,
        lowTradingCostBannerTitle = orderLowTradingCostBannerTitle,
        showLowTradingCostBanner = shouldShowLowTradeCostBannerDialog,

        orderAttributionType = orderAttributionType
    )
}

/**
 * Only the status and error change, so details stamped by submitInProgress are kept for the
 * failure view.
 */
fun OrderResultVO.submitFailed(error: OrderResultVO.Error): OrderResultVO {
    return copy(
        submitStatus = OrderResultVO.SubmitStatus.Failed,
        error = error
    )
}

/**
 * Executed swap market order: copies position id, liquidation price, leverage, initial margin and
 * autoSl into pSwapOrderResult, and takes size and average price as the filled quantity. Sharing
 * to the feed is enabled only when initial margin reaches minimumFeedSharingMargin and initMargin
 * times leverage reaches minimumFeedSharingPosition; e.g. margin 10 at leverage 20 gives 200.
 */
fun OrderResultVO.marketOrderSubmitted(
    openPosition: OpenPositionVO,
    shareToPositionFeed: Boolean,
    showPositionFeedNudge: Boolean,
): OrderResultVO {
    val position = openPosition
    return copy(
        pSwapOrderResult = pSwapOrderResult.copy(
            positionId = position.positionId,
            liqPrice = position.liqPrice,
            leverage = position.leverage,
            initMargin = position.initMargin,
            autoSl = position.autoSl
        ),
        submitStatus = OrderResultVO.SubmitStatus.Executed,
        orderQty = position.size,
        avgPrice = position.avgPrice,
        shareToPositionFeed = shareToPositionFeed,
        showShareToPositionFeedNudge = showPositionFeedNudge,
        enableShareToPositionFeed = position.initMargin >= SocialFeedVO.minimumFeedSharingMargin
                && position.initMargin.mul(position.leverage) >= SocialFeedVO.minimumFeedSharingPosition
    )
}

/**
 * Spot market fill: the holding's asset becomes spotHoldingResult, and its qty and avgPrice become
 * the filled quantity and average price.
 */
fun OrderResultVO.spotMarketOrderSubmitted(
    holding: HoldingVO,
): OrderResultVO {
    return copy(
        spotHoldingResult = holding.asset,
        submitStatus = OrderResultVO.SubmitStatus.Executed,
        orderQty = holding.asset.qty,
        avgPrice = holding.asset.avgPrice
    )
}

fun OrderResultVO.conditionalOrderSubmitted(
    openOrder: OpenOrderItemVO,
): OrderResultVO {
    val triggerPrice = openOrder.triggerPrice
    // Quantity prefers a non-zero size, else amount divided by trigger price, else zero; e.g.
    // amount 1000 at trigger 50 gives 20.
    val size = openOrder.let {
        it.size?.takeUnless { item -> item.isZero() }
            ?: it.amount?.safeDiv(triggerPrice)
            ?: PrexNumber.ZERO
    }
    // Order value divided by leverage
    val margin = openOrder.let {
        // Order value prefers a non-zero amount, else size times trigger price; e.g. size 2 at
        // trigger 50 gives 100, and at leverage 10 the margin is 10.
        it.amount?.takeUnless { item -> item.isZero() }
            ?: it.size?.mul(triggerPrice)
            ?: PrexNumber.ZERO
    }.safeDiv(openOrder.leverage)

    // Only leverage and expectedInitMargin change in pSwapOrderResult; positionId and liqPrice
    // keep their earlier values.
    return copy(
        pSwapOrderResult = pSwapOrderResult.copy(
            leverage = openOrder.leverage,
            expectedInitMargin = margin
        ),

        submitStatus = OrderResultVO.SubmitStatus.Executed,

        orderSide = openOrder.side,
        orderQty = size,
        triggerPrice = triggerPrice,
        triggerDirection = openOrder.direction,
    )
}

/**
 * The holding order's numbers arrive as strings and are parsed with toPrexNumber before any
 * arithmetic.
 */
fun OrderResultVO.conditionalSpotOrderSubmitted(
    openHolding: ConditionalHoldingVO.HoldingOrder,
): OrderResultVO {
    val holdingOrder = openHolding
    // With an empty qty string, quantity is derived as amount over trigger price; e.g. amount 300
    // at trigger 30 gives 10.
    val qty = if (holdingOrder.qty.isEmpty()) {
        holdingOrder.amount.toPrexNumber()
            .safeDiv(holdingOrder.triggerPrice.toPrexNumber())
    } else {
        holdingOrder.qty.toPrexNumber()
    }

    val triggerPrice = holdingOrder.triggerPrice.toPrexNumber()
    // Amount is always recomputed as qty times trigger price, even when the order itself carried
    // an amount.
    val amount = qty.mul(triggerPrice)

    return copy(
        spotHoldingResult = spotHoldingResult.copy(amount = amount),

        submitStatus = OrderResultVO.SubmitStatus.Executed,

        orderSide = holdingOrder.side,
        orderQty = qty,
        triggerPrice = triggerPrice,
        triggerDirection = holdingOrder.triggerDirection,
    )
}
