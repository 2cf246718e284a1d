/*
 * Converts an OrderResultVO into OrderResultRO, a display model for the order result screen whose
 * amounts and prices are already formatted as strings. The companion create function is the only
 * place here that builds it. It chooses the name, the margin source and the visibility by product
 * type and position mode, and sets the button text by submit status. The nested AutoSlRO holds
 * auto stop-loss state and resolves its text color from the theme during composition.
 */
package com.fenrolix.android.prex.presentations.ui.order.result

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.isSpot
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.order.OrderResultVO
import com.fenrolix.android.entities.position.OpenPositionVO
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.android.kotlinUtils.number.replaceNegativeOrZeroToHyphen
import com.fenrolix.android.kotlinUtils.number.replaceZeroToHyphen
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.theme.PrexTheme
import java.math.RoundingMode

/**
 * Most fields are plain strings formatted once in create, so the UI reads them without number
 * formatting; zero values generally arrive as a hyphen rather than "0".
 */
data class OrderResultRO(
    val visible: Boolean,
    val submitStatus: OrderResultVO.SubmitStatus,
    val orderSide: OrderSide,
    val orderType: OrderTypeDto,
    val leverage: Int,
    val icon: String,
    val displayName: String,
    val displayShortName: String,
    val orderQty: String,
    val initMargin: String,
    val expectedInitMargin: String,
    val entryPrice: String,
    val triggerPrice: String,
    val liqPrice: String,
    val errorMsg: String,
    val debugErrorMsg: String,
    val autoSl: AutoSlRO,
    val isPSwap: Boolean,
    val showRecurringEntryViewTooltip: Boolean,
    val lowTradingCostBannerTitle: String,
    val showLowTradingCostBanner: Boolean,
    val buttonText: String,
    val showShareToPositionFeed: Boolean,
    val shareToPositionFeed: Boolean,
    val showShareToPositionFeedNudge: Boolean,
    val enableShareToPositionFeed: Boolean,
) {
    /**
     * Derived rather than stored, so it can never disagree with isPSwap; in models from create it
     * equals productType.isSpot().
     */
    val isSpot: Boolean
        get() = !isPSwap

    /**
     * Summarises the auto stop-loss outcome for the result screen; triggerPrice is an empty string
     * when no auto stop-loss data exists.
     */
    data class AutoSlRO(
        val isTriggered: Boolean,
        val canRetrySetStopLoss: Boolean,
        val triggerPrice: String,
    ) {
        val setPriceTextColor: Color
            @Composable
            get() = if (canRetrySetStopLoss) PrexTheme.color.primaryBlue else PrexTheme.color.neutral4
    }

    companion object {
        fun create(orderResultVO: OrderResultVO): OrderResultRO {
            // Spot products show the full display name, while every other product type uses the
            // short name wrapped in the perpetual position resource string.
            val displayName = if (orderResultVO.productType.isSpot()) {
                orderResultVO.displayName
            } else {
                ResourceProvider.getString(R.string.Position_close_r250401_Perpetual_position_symbol, orderResultVO.displayShortName)
            }
            // Decides whether the result is shown. Perpetual swap: one-way mode shows it only on
            // failure; multiple-positions mode hides only a non-failed STOP_MARKET_TIME order;
            // invalid mode shows it. Spot always shows it, and any other product type hides it.
            val showHideWhenOneWay = when (orderResultVO.productType) {
                ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> {
                    when (orderResultVO.wsAccountVO.positionModeVO) {
                        PositionModeVO.MultiplePositions -> {
                            // For example, a successful STOP_MARKET_TIME order gives !(true &&
                            // true) = false, while the same order with Failed status gives true.
                            !(orderResultVO.orderType == OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME && orderResultVO.submitStatus != OrderResultVO.SubmitStatus.Failed)
                        }

                        PositionModeVO.OneWay -> {
                            orderResultVO.submitStatus == OrderResultVO.SubmitStatus.Failed
                        }
                        PositionModeVO.Invalid -> true
                    }
                }
                ProductType.PRODUCT_TYPE_SPOT -> {
                    true
                }
                else -> {
                    false
                }
            }
            // Quantity uses the absolute value rounded down to qtyPrecision, so a sell shows no
            // sign. The liquidation price hides negative values as well as zero.
            return OrderResultRO(
                visible = showHideWhenOneWay,
                submitStatus = orderResultVO.submitStatus,
                orderSide = orderResultVO.orderSide,
                orderType = orderResultVO.orderType,
                leverage = orderResultVO.pSwapOrderResult.leverage,
                icon = orderResultVO.icon,
                displayName = displayName,
                displayShortName = orderResultVO.displayShortName,
                orderQty = orderResultVO.absoluteOrderQty.toString(
                    decimals = orderResultVO.qtyPrecision,
                    roundingMode = RoundingMode.DOWN,
                    formatter = replaceZeroToHyphen,
                ),
                initMargin = if (orderResultVO.productType.isSpot()) {
                    // For spot, initMargin and expectedInitMargin both come from
                    // spotHoldingResult.amount, so the two strings are always identical.
                    orderResultVO.spotHoldingResult.amount.toUsdtAmountString(formatter = replaceZeroToHyphen)
                } else {
                    // Perpetual orders take actual and expected margin separately from
                    // pSwapOrderResult, so the two can differ.
                    orderResultVO.pSwapOrderResult.initMargin.toUsdtAmountString(formatter = replaceZeroToHyphen)
                },
                expectedInitMargin = if (orderResultVO.productType.isSpot()) {
                    orderResultVO.spotHoldingResult.amount.toUsdtAmountString(formatter = replaceZeroToHyphen)
                } else {
                    orderResultVO.pSwapOrderResult.expectedInitMargin.toUsdtAmountString(formatter = replaceZeroToHyphen)
                },
                entryPrice = orderResultVO.avgPrice.toString(decimals = orderResultVO.pricePrecision, formatter = replaceZeroToHyphen),
                triggerPrice = orderResultVO.triggerPrice.toString(decimals = orderResultVO.pricePrecision, formatter = replaceZeroToHyphen),
                liqPrice = orderResultVO.pSwapOrderResult.liqPrice.toString(decimals = orderResultVO.pricePrecision, formatter = replaceNegativeOrZeroToHyphen),
                errorMsg = orderResultVO.error.message,
                debugErrorMsg = orderResultVO.error.debugMessage,
                autoSl = orderResultVO.pSwapOrderResult.autoSl.let {
                    // No auto stop-loss gives not triggered, retry allowed and an empty price.
                    // InternalError allows a retry, Success marks it triggered, and any other
                    // status allows neither.
                    AutoSlRO(
                        isTriggered = it?.status == OpenPositionVO.AutoSlVO.TriggerStatus.Success,
                        canRetrySetStopLoss = it == null || it.status == OpenPositionVO.AutoSlVO.TriggerStatus.InternalError,
                        triggerPrice = it?.triggerPrice?.toString(decimals = orderResultVO.pricePrecision, formatter = replaceZeroToHyphen) ?: ""
                    )
                },
                isPSwap = !orderResultVO.productType.isSpot(),
                showRecurringEntryViewTooltip = orderResultVO.showRecurringEntryViewTooltip,
                lowTradingCostBannerTitle = orderResultVO.lowTradingCostBannerTitle,
                showLowTradingCostBanner = orderResultVO.showLowTradingCostBanner,
                buttonText = if (orderResultVO.submitStatus == OrderResultVO.SubmitStatus.Failed) {
                    // A failed submission takes its button label from the error, so the failure
                    // path can supply its own action text.
                    orderResultVO.error.buttonText
                } else {
                    // Every non-failed status shares the generic Done label.
                    ResourceProvider.getString(R.string.Common_r250401_Done)
                },
                showShareToPositionFeed = !orderResultVO.productType.isSpot(),
                shareToPositionFeed = orderResultVO.shareToPositionFeed,
                showShareToPositionFeedNudge = orderResultVO.showShareToPositionFeedNudge,
                enableShareToPositionFeed = orderResultVO.enableShareToPositionFeed,
            )
        }
    }
}
