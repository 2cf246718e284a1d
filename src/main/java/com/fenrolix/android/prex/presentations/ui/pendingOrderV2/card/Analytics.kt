/*
 * Sends analytics events for taps on the take-profit and stop-loss controls of a pending-order
 * card. Each extension on AnalyticsHelper maps the item's collection location to a location label
 * and picks the TP or SL value of the order by TpSlPageCategory, with NONE giving null. It then
 * sends one event whose parameter map is built from the item. The first pair logs trigger prices
 * and the quantity in base currency; the second pair logs trigger price ratios, trigger time and
 * either quantity or amount.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.analytics.analyticsPosition
import com.fenrolix.android.entities.order.hasQty
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderCollectionLocation
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderItemVO
import com.fenrolix.android.entities.tpsl.TpSlPageCategory
import com.fenrolix.android.entities.tradeMode.analyticsTitle
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.helpers.AnalyticsHelper

/**
 * Logs opening the TP or SL setting for a price-triggered pending order; the label for the order
 * form is order_confirmation_page, unlike the trade_page used by the ratio events below.
 */
internal fun AnalyticsHelper.sendTpSlSettingClick(
    tpSlPageCategory: TpSlPageCategory,
    item: PendingOrderItemVO,
) {
    val pendingOrderVO = item.pendingOrderVO
    val location = when (item.configVO.location) {
        PendingOrderCollectionLocation.Assets -> "assets_tab"
        PendingOrderCollectionLocation.OrderForm -> "order_confirmation_page"
    }
    // This is a when over the category enum, so adding a category forces a choice here; NONE sends
    // the event with a null TpSlPrice.
    val tpSlPriceValue: PrexNumber? = when (tpSlPageCategory) {
        TpSlPageCategory.TAKE_PROFIT -> pendingOrderVO.orderTpTriggerPrice
        TpSlPageCategory.STOP_LOSS -> pendingOrderVO.orderSlTriggerPrice
        TpSlPageCategory.NONE -> null
    }
    sendEvent(
        AnalyticsEvent.PendingTpSlSettingClick, mapOf(
            AnalyticsEventParam.EventLocation to location,
            AnalyticsEventParam.Leverage to pendingOrderVO.initLeverage,
            AnalyticsEventParam.Side to pendingOrderVO.orderSide.analyticsPosition(),
            AnalyticsEventParam.Symbol to pendingOrderVO.symbolName,
            AnalyticsEventParam.TpSlPrice to tpSlPriceValue.analyticsDoubleNumber(),
            AnalyticsEventParam.TpSlType to tpSlPageCategory.tpSlTypeLogging,
            AnalyticsEventParam.TriggerPrice to pendingOrderVO.triggerPrice.analyticsDoubleNumber(),
            AnalyticsEventParam.Quantity to item.qtyInBaseCurrency.analyticsDoubleNumber(),
            AnalyticsEventParam.PositionMode to item.configVO.positionModeVO.analyticsTitle(),
        )
    )
}

/**
 * Uses the same location and price selection as sendTpSlSettingClick, but sends the delete event
 * and leaves out leverage.
 */
internal fun AnalyticsHelper.sendTpSlRemoveClick(
    tpSlPageCategory: TpSlPageCategory,
    item: PendingOrderItemVO,
) {
    val pendingOrderVO = item.pendingOrderVO
    val location = when (item.configVO.location) {
        PendingOrderCollectionLocation.Assets -> "assets_tab"
        PendingOrderCollectionLocation.OrderForm -> "order_confirmation_page"
    }
    val tpSlPriceValue: PrexNumber? = when (tpSlPageCategory) {
        TpSlPageCategory.TAKE_PROFIT -> pendingOrderVO.orderTpTriggerPrice
        TpSlPageCategory.STOP_LOSS -> pendingOrderVO.orderSlTriggerPrice
        TpSlPageCategory.NONE -> null
    }
    sendEvent(
        AnalyticsEvent.PendingTpSlSettingDeleteClick, mapOf(
            AnalyticsEventParam.EventLocation to location,
            AnalyticsEventParam.Side to pendingOrderVO.orderSide.analyticsPosition(),
            AnalyticsEventParam.Symbol to pendingOrderVO.symbolName,
            AnalyticsEventParam.TpSlPrice to tpSlPriceValue.analyticsDoubleNumber(),
            AnalyticsEventParam.TpSlType to tpSlPageCategory.tpSlTypeLogging,
            AnalyticsEventParam.Quantity to item.qtyInBaseCurrency.analyticsDoubleNumber(),
            AnalyticsEventParam.TriggerPrice to pendingOrderVO.triggerPrice.analyticsDoubleNumber(),
            AnalyticsEventParam.PositionMode to item.configVO.positionModeVO.analyticsTitle(),
        )
    )
}

/**
 * Logs opening the TP or SL ratio setting; it reads the order's ratio fields and trigger timestamp
 * rather than its trigger prices, and logs side with analytics() instead of analyticsPosition().
 */
internal fun AnalyticsHelper.sendTpSlRatioSettingClick(
    tpSlPageCategory: TpSlPageCategory,
    item: PendingOrderItemVO,
) {
    val pendingOrderVO = item.pendingOrderVO
    val location = when (item.configVO.location) {
        PendingOrderCollectionLocation.Assets -> "assets_tab"
        PendingOrderCollectionLocation.OrderForm -> "trade_page"
    }
    // A ratio of zero is taken as not set and becomes null, as NONE does, so TriggerPriceRatio is
    // then sent as null.
    val orderTpSlRatio: PrexNumber? = when (tpSlPageCategory) {
        TpSlPageCategory.TAKE_PROFIT -> pendingOrderVO.orderTpTriggerPriceRatio
            .takeIf { it.isNotZero() }
        TpSlPageCategory.STOP_LOSS -> pendingOrderVO.orderSlTriggerPriceRatio
            .takeIf { it.isNotZero() }
        TpSlPageCategory.NONE -> null
    }
    // The ratio is logged as its offset from one: a stored ratio of 1.05 is sent as 0.05, and 0.97
    // is sent as -0.03.
    val orderTpSlRatioForlogging = orderTpSlRatio?.sub(PrexNumber.ONE)
    // hasQty decides which of Quantity and AmountUSDT is filled: with a quantity, qty is sent and
    // AmountUSDT is null; without one, amount is sent and Quantity is null.
    val hasQty = pendingOrderVO.hasQty
    sendEvent(
        AnalyticsEvent.PendingTimeTriggerTpSlSettingClick, mapOf(
            AnalyticsEventParam.EventLocation to location,
            AnalyticsEventParam.Symbol to pendingOrderVO.symbolName,
            AnalyticsEventParam.Side to pendingOrderVO.orderSide.analytics(),
            AnalyticsEventParam.Leverage to pendingOrderVO.initLeverage,
            AnalyticsEventParam.TpSlType to tpSlPageCategory.tpSlTypeLogging,
            AnalyticsEventParam.TriggerTime to pendingOrderVO.triggerTimestamp,
            AnalyticsEventParam.TriggerPriceRatio to orderTpSlRatioForlogging,
            AnalyticsEventParam.Quantity to pendingOrderVO.qty
                .takeIf { hasQty },
            AnalyticsEventParam.AmountUSDT to pendingOrderVO.amount
                .takeIf { !hasQty },
        )
    )
}

/**
 * Mirrors sendTpSlRatioSettingClick with the same location, ratio and quantity rules, but sends
 * the delete event for the ratio setting.
 */
internal fun AnalyticsHelper.sendTpSlRatioRemoveClick(
    tpSlPageCategory: TpSlPageCategory,
    item: PendingOrderItemVO,
) {
    val pendingOrderVO = item.pendingOrderVO
    val location = when (item.configVO.location) {
        PendingOrderCollectionLocation.Assets -> "assets_tab"
        PendingOrderCollectionLocation.OrderForm -> "trade_page"
    }
    val orderTpSlRatio: PrexNumber? = when (tpSlPageCategory) {
        TpSlPageCategory.TAKE_PROFIT -> pendingOrderVO.orderTpTriggerPriceRatio
            .takeIf { it.isNotZero() }
        TpSlPageCategory.STOP_LOSS -> pendingOrderVO.orderSlTriggerPriceRatio
            .takeIf { it.isNotZero() }
        TpSlPageCategory.NONE -> null
    }
    // Keep this offset in step with the setting event so that set and delete logs compare on the
    // same scale.
    val orderTpSlRatioForlogging = orderTpSlRatio?.sub(PrexNumber.ONE)
    val hasQty = pendingOrderVO.hasQty
    sendEvent(
        AnalyticsEvent.PendingTimeTriggerTpSlSettingDeleteClick, mapOf(
            AnalyticsEventParam.EventLocation to location,
            AnalyticsEventParam.Symbol to pendingOrderVO.symbolName,
            AnalyticsEventParam.Side to pendingOrderVO.orderSide.analytics(),
            AnalyticsEventParam.Leverage to pendingOrderVO.initLeverage,
            AnalyticsEventParam.TpSlType to tpSlPageCategory.tpSlTypeLogging,
            AnalyticsEventParam.TriggerTime to pendingOrderVO.triggerTimestamp,
            AnalyticsEventParam.TriggerPriceRatio to orderTpSlRatioForlogging,
            AnalyticsEventParam.Quantity to pendingOrderVO.qty
                .takeIf { hasQty },
            AnalyticsEventParam.AmountUSDT to pendingOrderVO.amount
                .takeIf { !hasQty },
        )
    )
}
