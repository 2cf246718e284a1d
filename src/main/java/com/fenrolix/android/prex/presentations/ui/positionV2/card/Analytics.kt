/*
 * Turns user actions on a position card into analytics events. Each function reads a
 * PositionItemVO, mostly through its positionVO and configVO, builds one map from
 * AnalyticsEventParam to values and sends it with a single sendEvent call on the receiving
 * AnalyticsHelper. Prices and amounts go through analyticsDoubleNumber before sending. The
 * functions keep no state and need no call order; each event maps the screen location to its own
 * label, so the same location is reported differently by different events.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.ManageType
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.asset.InstantFlipLocation
import com.fenrolix.android.entities.position.side
import com.fenrolix.android.entities.positionItem.PositionCollectionLocation
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.entities.tpsl.TpSlPageCategory
import com.fenrolix.android.entities.tradeMode.analyticsTitle
import com.fenrolix.android.prex.presentations.ui.positionV2.list.PositionCardItemIndex
import com.fenrolix.core.helpers.AnalyticsHelper

/**
 * Reports a tap on one of the manage actions of a position, tagging it with where the card is
 * shown and a snapshot of the position's leverage, margin, quantity and prices.
 */
internal fun AnalyticsHelper.sendPositionManageEvent(
    manageType: ManageType,
    positionItem: PositionItemVO,
) {
    val position = positionItem.positionVO

    // Fixed list position per manage type, for example ADJUST_LEVERAGE gives 7; the when has no
    // else branch, so a new ManageType case must be given a number here before this compiles.
    val listOrder = when (manageType) {
        ManageType.TAKE_PROFIT -> 3
        ManageType.STOP_LOSS -> 4
        ManageType.ADD_POSITION_SIZE -> 5
        ManageType.FUNDS_INVESTED -> 6
        ManageType.ADJUST_LEVERAGE -> 7
    }
    // OrderForm is reported as "trade_page" here, while the remove-click event reports the same
    // location as "order_confirmation_page".
    val eventLocation = when (positionItem.configVO.location) {
        PositionCollectionLocation.Assets -> "assets_tab"
        PositionCollectionLocation.OrderForm -> "trade_page"
    }

    // Side is derived through orderSide().analytics(), as in the remove-click event, whereas the
    // flip and close events send side().analyticsTitle() directly.
    sendEvent(
        AnalyticsEvent.YourPositionsManageClick,
        mapOf(
            AnalyticsEventParam.ListOrder to listOrder,
            AnalyticsEventParam.ManageType to manageType.analyticsTitle(),
            AnalyticsEventParam.Symbol to position.symbolName,
            AnalyticsEventParam.Side to position.side().orderSide().analytics(),
            AnalyticsEventParam.Leverage to position.initLeverage,
            AnalyticsEventParam.FundsInvested to positionItem.margin.analyticsDoubleNumber(),
            AnalyticsEventParam.Quantity to positionItem.qtyInBaseCurrency.analyticsDoubleNumber(),
            AnalyticsEventParam.EntryPrice to position.avgEntryPrice.analyticsDoubleNumber(),
            AnalyticsEventParam.LiquidationPrice to position.liquidationPrice.analyticsDoubleNumber(),
            AnalyticsEventParam.EventLocation to eventLocation,
            AnalyticsEventParam.PositionMode to positionItem.configVO.positionModeVO.analyticsTitle(),
            AnalyticsEventParam.ProfitBoostMode to position.isProfitBoostActivated,
        )
    )
}

/**
 * Reports a tap on the remove control of a take-profit or stop-loss order, including that order's
 * trigger price and the position's PnL and prices.
 */
internal fun AnalyticsHelper.sendRemoveTpSlClick(
    category: TpSlPageCategory,
    item: PositionItemVO
) {
    val position = item.positionVO
    // Picks the trigger price matching the category; any other category, or a missing tpVO or
    // slVO, leaves the price null.
    val tpSlPrice = when (category) {
        TpSlPageCategory.TAKE_PROFIT -> item.tpVO?.triggerPrice
        TpSlPageCategory.STOP_LOSS -> item.slVO?.triggerPrice
        else -> null
    }
    val eventLocation = when (item.configVO.location) {
        PositionCollectionLocation.Assets -> "assets_tab"
        PositionCollectionLocation.OrderForm -> "order_confirmation_page"
    }

    sendEvent(
        AnalyticsEvent.TpslSettingDeleteClick,
        mapOf(
            AnalyticsEventParam.PositionId to position.positionId,
            AnalyticsEventParam.Symbol to position.symbolName,
            AnalyticsEventParam.Quantity to item.qtyInBaseCurrency.analyticsDoubleNumber(),
            AnalyticsEventParam.TpSlPrice to tpSlPrice.analyticsDoubleNumber(),
            AnalyticsEventParam.TpSlType to category.tpSlTypeLogging,
            AnalyticsEventParam.EntryPrice to position.avgEntryPrice.analyticsDoubleNumber(),
            AnalyticsEventParam.LiquidationPrice to position.liquidationPrice.analyticsDoubleNumber(),
            AnalyticsEventParam.UnRealizedPnL to position.unrealizedPnl.analyticsDoubleNumber(),
            AnalyticsEventParam.UnRealizedPnLPercentage to item.unrealizedPnlPercent.analyticsDoubleNumber(),
            AnalyticsEventParam.EventLocation to eventLocation,
            AnalyticsEventParam.Side to position.side().orderSide().analytics(),
        )
    )
}

/**
 * Reports the confirming step of a TP/SL removal with a smaller payload: identifiers, type,
 * position mode and a fixed FromRoute of "icon".
 */
internal fun AnalyticsHelper.sendRemoveTpSlConfirm(
    category: TpSlPageCategory,
    item: PositionItemVO,
) {
    val position = item.positionVO

    sendEvent(
        AnalyticsEvent.TpSlSettingRemoveConfirmClick,
        mapOf(
            AnalyticsEventParam.PositionId to position.positionId,
            AnalyticsEventParam.Symbol to position.symbolName,
            AnalyticsEventParam.TpSlType to category.tpSlTypeLogging,
            AnalyticsEventParam.FromRoute to "icon",
            AnalyticsEventParam.PositionMode to item.configVO.positionModeVO.analyticsTitle(),
        )
    )
}

/**
 * Reports a tap on instant flip, sending the flip direction, combo count and the current, mark and
 * entry prices.
 */
internal fun AnalyticsHelper.sendInstantFlipClick(
    index: PositionCardItemIndex,
    item: PositionItemVO,
) {
    val position = item.positionVO
    // Here the location is sent as an InstantFlipLocation value rather than a text label.
    val eventLocation = when (item.configVO.location) {
        PositionCollectionLocation.Assets -> InstantFlipLocation.AssetTab
        PositionCollectionLocation.OrderForm -> InstantFlipLocation.OrderForm
    }
    // Describes the flip from the current side: a LONG position gives "long_to_short", a position
    // with no side gives "none".
    val positionChange = when (position.side()) {
        PositionSide.LONG -> "long_to_short"
        PositionSide.SHORT -> "short_to_long"
        PositionSide.NONE -> "none"
    }

    // ListOrder takes slotIndex as is, zero-based, so the first slot is sent as 0, while the
    // card's identifier strings number slots from 1.
    sendEvent(
        AnalyticsEvent.InstantFlipClick,
        mapOf(
            AnalyticsEventParam.PositionId to position.positionId,
            AnalyticsEventParam.Symbol to position.symbolName,
            AnalyticsEventParam.EventLocation to eventLocation,
            AnalyticsEventParam.PositionChange to positionChange,
            AnalyticsEventParam.ListOrder to index.slotIndex,
            AnalyticsEventParam.UnRealizedPnL to position.unrealizedPnl.analyticsDoubleNumber(),
            AnalyticsEventParam.UnRealizedPnLPercentage to item.unrealizedPnlPercent.analyticsDoubleNumber(),
            AnalyticsEventParam.CurrentPrice to item.closeVO.estimationPrice.analyticsDoubleNumber(),
            AnalyticsEventParam.EntryPrice to position.avgEntryPrice.analyticsDoubleNumber(),
            AnalyticsEventParam.NumCombo to position.flipComboCount,
            AnalyticsEventParam.FundsInvested to item.margin.analyticsDoubleNumber(),
            AnalyticsEventParam.PositionMode to item.configVO.positionModeVO.analyticsTitle(),
            AnalyticsEventParam.ProfitBoostMode to position.isProfitBoostActivated,
            AnalyticsEventParam.MarkPrice to item.pSwapVO.markPrice.analyticsDoubleNumber(),
            AnalyticsEventParam.LiquidationPrice to position.liquidationPrice.analyticsDoubleNumber(),
            AnalyticsEventParam.Side to position.side().analyticsTitle(),
        )
    )
}

/**
 * Reports a tap on close for a position, with OrderStatus fixed to "open" and the position's
 * leverage, PnL, margin, open type and mode.
 */
internal fun AnalyticsHelper.sendPositionCloseClick(item: PositionItemVO) {
    val position = item.positionVO

    sendEvent(
        AnalyticsEvent.YourPositionsCloseClick,
        mapOf(
            AnalyticsEventParam.Symbol to position.symbolName,
            AnalyticsEventParam.OrderStatus to "open",
            AnalyticsEventParam.Side to position.side().analyticsTitle(),
            AnalyticsEventParam.Leverage to position.initLeverage,
            AnalyticsEventParam.UnRealizedPnL to position.unrealizedPnl.analyticsDoubleNumber(),
            AnalyticsEventParam.UnRealizedPnLPercentage to item.unrealizedPnlPercent.analyticsDoubleNumber(),
            AnalyticsEventParam.FundsInvested to item.margin.analyticsDoubleNumber(),
            AnalyticsEventParam.PositionOpenType to position.positionType.analyticsTitle(),
            AnalyticsEventParam.PositionMode to item.configVO.positionModeVO.analyticsTitle(),
        )
    )
}
