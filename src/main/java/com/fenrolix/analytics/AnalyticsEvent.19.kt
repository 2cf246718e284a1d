package com.fenrolix.analytics

import com.fenrolix.core.analytics.AnalyticsEventType

/**
 * Nested event objects for TP/SL, trade and trade-performance screens and clicks,
 * each with its event name, type and parameter set.
 */
sealed class AnalyticsEvent(
    override val event: String,
    override val eventType: AnalyticsEventType,
    override val params: Set<com.fenrolix.core.analytics.AnalyticsEventParam> = emptySet()
) : com.fenrolix.core.analytics.AnalyticsEvent{

    /**
     * Declared params are the keys this event is expected to carry; an empty set means none. The
     * sets are typed by the core param interface, so the unqualified AnalyticsEventParam entries
     * used here must implement it. A Set ignores order and collapses duplicates.
     */
    data object TpslSettingView : AnalyticsEvent(
        event = "tpsl_setting_view",
        eventType = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.FromEntryPercentage,
            AnalyticsEventParam.PartialRatio,
            AnalyticsEventParam.FlagKey,
            AnalyticsEventParam.Variant
        )
    )

    /**
     * Takes the empty default params, so this is the only event here with no parameter keys.
     * Unlike the data objects, a plain object's toString() includes an identity hash rather than
     * just the name.
     */
    object TpSlTootipClick : AnalyticsEvent(
        event = "tpsl_tooltip_click",
        eventType = AnalyticsEventType.Track,
    )

    data object TpslPriceClearClick : AnalyticsEvent(
        event = "tpsl_price_clear_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.FromEntryPercentage,
            AnalyticsEventParam.FlagKey,
            AnalyticsEventParam.Variant
        )
    )

    data object TpslPriceEditClick : AnalyticsEvent(
        event = "tpsl_price_edit_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.FromEntryPercentage,
            AnalyticsEventParam.FlagKey,
            AnalyticsEventParam.Variant
        )
    )

    data object TpslPriceResetClick : AnalyticsEvent(
        event = "tpsl_price_reset_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.FromEntryPercentage,
            AnalyticsEventParam.FlagKey,
            AnalyticsEventParam.Variant
        )
    )

    /**
     * The widest TP/SL set. PartialRatio is shared only with tpsl_setting_view, and the price
     * fields appear only here among the TP/SL setting events.
     */
    data object TpslSettingConfirmClick : AnalyticsEvent(
        event = "tpsl_setting_confirm_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.ChartShow,
            AnalyticsEventParam.PositionId,
            AnalyticsEventParam.Quantity,
            AnalyticsEventParam.FromEntryPercentage,
            AnalyticsEventParam.EstimatedPnL,
            AnalyticsEventParam.CurrentPrice,
            AnalyticsEventParam.EntryPrice,
            AnalyticsEventParam.TriggerPrice,
            AnalyticsEventParam.PartialRatio,
            AnalyticsEventParam.FlagKey,
            AnalyticsEventParam.Variant
        )
    )

    /**
     * This set differs from the other setting clicks: it has no Leverage, FlagKey or Variant, and
     * it adds position figures such as LiquidationPrice and unrealized PnL.
     */
    data object TpslSettingDeleteClick : AnalyticsEvent(
        event = "tpsl_setting_delete_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.EntryPrice,
            AnalyticsEventParam.LiquidationPrice,
            AnalyticsEventParam.UnRealizedPnLPercentage,
            AnalyticsEventParam.UnRealizedPnL,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Quantity,
            AnalyticsEventParam.TpSlPrice,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.PositionId,
            AnalyticsEventParam.Side
        )
    )

    data object TpslSettingExitClick : AnalyticsEvent(
        event = "tpsl_setting_exit_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.FromEntryPercentage,
            AnalyticsEventParam.FlagKey,
            AnalyticsEventParam.Variant
        )
    )

    /**
     * The event name differs from tpsl_remove_confirm_click below. Each object sends its own
     * string, so merging the two would change what is recorded.
     */
    object TpSlSettingRemoveConfirmClick : AnalyticsEvent(
        event = "tpsl_setting_remove_confirm_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.PositionId,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.FromRoute,
            AnalyticsEventParam.PositionMode
        )
    )

    /**
     * The same action family as the object above, but it reports PnL and price-distance fields
     * instead of route and position mode.
     */
    object TpSlRemoveConfirmClick : AnalyticsEvent(
        event = "tpsl_remove_confirm_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.EntryPrice,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.EstimatedPnL,
            AnalyticsEventParam.EstimatedPnLPercentage,
            AnalyticsEventParam.PercentageDiffFromMarketPrice,
            AnalyticsEventParam.TriggerPrice
        )
    )

    /**
     * A single event carries search, sort, carousel and list-position keys together, so one name
     * covers clicks from several entry points.
     */
    data object TradeCryptoClick : AnalyticsEvent(
        event = "trade_crypto_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.BookMarkedTs,
            AnalyticsEventParam.TradeType,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.ListOrder,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.CarouselType,
            AnalyticsEventParam.UnitPrice,
            AnalyticsEventParam.PriceChangePercentage,
            AnalyticsEventParam.SearchWord,
            AnalyticsEventParam.SearchType,
            AnalyticsEventParam.SortBy,
            AnalyticsEventParam.SortDir,
            AnalyticsEventParam.TimeInterval
        )
    )

    /**
     * Screen-type events are named with a "_view" suffix and Track-type events with a "_click"
     * suffix. A new event should follow the same pairing of name and type.
     */
    object TradePauseBottomSheetView : AnalyticsEvent(
        event = "trade_pause_bottom_sheet_view",
        eventType = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.PauseType
        )
    )

    object TradePauseBackButtonClick : AnalyticsEvent(
        event = "trade_pause_back_button_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol
        )
    )

    object TradePerformanceSharePageView : AnalyticsEvent(
        event = "trade_performance_share_page_view",
        eventType = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.Roi,
            AnalyticsEventParam.EntryPrice,
            AnalyticsEventParam.ClosingPrice,
            AnalyticsEventParam.Pnl,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Symbol
        )
    )

    /**
     * The share click, the detail share click and the detail download click each use different
     * sets. Only the share click carries FundsInvested and ProfitBoostMode.
     */
    data object TradePerformanceShareClick: AnalyticsEvent(
        event = "trade_performance_share_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.PositionStatus,
            AnalyticsEventParam.UnRealizedPnL,
            AnalyticsEventParam.UnRealizedPnLPercentage,
            AnalyticsEventParam.FundsInvested,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.ProfitBoostMode
        )
    )

    data object TradePerformanceDetailShareClick: AnalyticsEvent(
        event = "trade_performance_detail_share_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.EntryPrice,
            AnalyticsEventParam.CurrentPrice,
            AnalyticsEventParam.Roi,
            AnalyticsEventParam.Pnl,
            AnalyticsEventParam.PositionStatus,
        )
    )


    data object TradePerformanceDetailDownloadClick: AnalyticsEvent(
        event = "trade_performance_detail_download_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.EntryPrice,
            AnalyticsEventParam.CurrentPrice,
            AnalyticsEventParam.Roi,
            AnalyticsEventParam.Pnl
        )
    )

    /**
     * Only this event carries profile keys, namely ProfileId, ProfileUsername and ProfileRanking.
     */
    data object TradeHistoryPositionClick: AnalyticsEvent(
        event = "trade_history_position_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ProfileId,
            AnalyticsEventParam.ProfileUsername,
            AnalyticsEventParam.PositionId,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.ProfileRanking,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.PositionStatus,
            AnalyticsEventParam.Quantity,
            AnalyticsEventParam.RealizedPnL
        )
    )
}
