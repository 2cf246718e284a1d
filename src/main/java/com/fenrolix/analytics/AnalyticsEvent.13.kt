package com.fenrolix.analytics

import com.fenrolix.core.analytics.AnalyticsEventType

/**
 * Sealed, so every event is one of the objects declared here. name and type implement the core
 * interface. Events with no parameters leave params at its null default rather than passing an
 * empty set.
 */
sealed class AnalyticsEvent(
    override val name: String,
    override val type: AnalyticsEventType,
    private val params: Set<AnalyticsEventParam>? = null,
) : com.fenrolix.core.analytics.AnalyticsEvent {

    /**
     * The object's Kotlin name and its name string are independent. Renaming the object leaves
     * name unchanged, while editing the string changes the value this event reports as its name.
     */
    data object PiPModeEnabled: AnalyticsEvent(
        name = "pip_mode_enabled",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.Symbol),
    )

    data object PiPModeToggleClick: AnalyticsEvent(
        name = "pip_mode_toggle_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.Action, AnalyticsEventParam.EventLocation),
    )

    data object PlaceBidClick: AnalyticsEvent(
        name = "place_bid_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.HighestBid,
            AnalyticsEventParam.AvailableSparks,
            AnalyticsEventParam.ElementType,
        ),
    )

    /**
     * A plain object, unlike the data objects beside it. Its toString gives the class name with a
     * hash code rather than just the object name.
     */
    object PnlAnalysisChartClick: AnalyticsEvent(
        name = "pnl_analysis_chart_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ChartType,
        ),
    )

    object PnlAnalysisClick: AnalyticsEvent(
        name = "pnl_analysis_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.UnRealizedPnL,
            AnalyticsEventParam.UnRealizedPnLPercentage,
            AnalyticsEventParam.FromRoute,
        ),
    )

    data object PnlBannerClick: AnalyticsEvent(
        name = "pnl_banner_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.RealizedPnL,
            AnalyticsEventParam.EventLocation,
        ),
    )
    /**
     * Screen type, unlike the neighbouring click events, which are all Track.
     */
    data object PnlBannerView: AnalyticsEvent(
        name = "pnl_banner_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.EventLocation,
        ),
    )

    object PnlChartTooltipClick: AnalyticsEvent(
        name = "pnl_chart_tooltip_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ChartType,
        ),
    )

    object PnlHistoryClick: AnalyticsEvent(
        name = "pnl_history_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventClassification,
        ),
    )

    /**
     * Screen type, carrying the same EventClassification parameter as the Track events
     * PnlHistoryClick and PositionHistoryClick.
     */
    object PnlPageView: AnalyticsEvent(
        name = "pnl_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.EventClassification,
        ),
    )

    object PortfolioBalanceExpandClick : AnalyticsEvent(
        name = "portfolio_balance_expand_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.IsOpen
        ),
    )

    /**
     * No params argument, so params stays null.
     */
    object PositionAdjustAddAssetsClick: AnalyticsEvent(
        name = "position_adjust_add_assets_click",
        type = AnalyticsEventType.Track,
    )

    /**
     * setOf keeps insertion order, so these parameters stay in the order written. A repeated entry
     * would collapse into one, and the set would still build without error.
     */
    data object PositionAdjustConfirmClick: AnalyticsEvent(
        name = "position_adjust_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ChartShow,
            AnalyticsEventParam.KeyboardShow,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.FundsInvested,
            AnalyticsEventParam.LiquidationPrice,
            AnalyticsEventParam.LiquidationPriceAdjusted,
            AnalyticsEventParam.AdjustType,
            AnalyticsEventParam.PositionAdjusted,
        ),
    )

    object PositionAdjustSelectClick: AnalyticsEvent(
        name = "position_adjust_select_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.AdjustType,
            AnalyticsEventParam.AdjustDisabled,
        ),
    )

    data object PositionCloseErrorDismissClick: AnalyticsEvent(
        name = "position_close_error_dismiss_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ErrorType,
            AnalyticsEventParam.MessageText,
        ),
    )

    /**
     * This analytics event is used to track when the user views the position closed confirmation page.
     */
    data object PositionClosedConfirmPageView: AnalyticsEvent(
        name = "position_closed_confirmation_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.ClosingPrice,
            AnalyticsEventParam.RealizedPnL,
            AnalyticsEventParam.RealizedPnLPercentage,
            AnalyticsEventParam.Quantity,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.CloseType,
            AnalyticsEventParam.EntryPrice,
            AnalyticsEventParam.Position,
            AnalyticsEventParam.MessageText,
        ),
    )

    object PositionHistoryClick: AnalyticsEvent(
        name = "position_history_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventClassification,
        ),
    )

    data object PositionModeConfirmClick: AnalyticsEvent(
        name = "position_mode_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.PositionMode,
        ),
    )
    /**
     * No params argument, so params stays null, as with PositionAdjustAddAssetsClick.
     */
    data object PostLatestTradeClick : AnalyticsEvent(
        name = "post_latest_trade_click",
        type = AnalyticsEventType.Track,
    )

    /**
     * The button event carries PreventLiquidation. The slider and step events below carry
     * Percentage instead, and only the step event adds StepDirection.
     */
    data object PreventLiquidationButtonClick: AnalyticsEvent(
        name = "prevent_liquidation_button_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.PreventLiquidation,
        )
    )

    /**
     * Occurs when the liquidation prevention slider is used.
     * [Percentage] carries the slider value.
     */
    data object PreventLiquidationSliderClick: AnalyticsEvent(
        name = "prevent_liquidation_slider_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.Percentage,
        )
    )

    /**
     * Occurs when the user steps the liquidation prevention value.
     * [StepDirection] indicates the direction of the step.
     */
    data object PreventLiquidationStepClick: AnalyticsEvent(
        name = "prevent_liquidation_step_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.Percentage,
            AnalyticsEventParam.StepDirection,
        ),
    )

    /**
     * Differs from PriceAlertByPriceAddClick only in its last parameter, PriceChangePercentage
     * instead of AlertPrice.
     */
    object PriceAlertBy24hAddClick: AnalyticsEvent(
        name = "price_alert_by_24h_add_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.AlertWhen,
            AnalyticsEventParam.CurrentPrice,
            AnalyticsEventParam.PriceChangePercentage,
        ),
    )

    object PriceAlertByPriceAddClick: AnalyticsEvent(
        name = "price_alert_by_price_add_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.AlertWhen,
            AnalyticsEventParam.CurrentPrice,
            AnalyticsEventParam.AlertPrice,
        )
    )

    /**
     * Carries AlertBy but not AlertWhen, which the add and set-new alert events do carry.
     */
    object PriceAlertSelectClick: AnalyticsEvent(
        name = "price_alert_select_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.AlertBy,
        )
    )

    object PriceAlertSetNewClick: AnalyticsEvent(
        name = "price_alert_set_new_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.AlertWhen,
        )
    )

}
