package com.fenrolix.analytics

import com.fenrolix.core.analytics.AnalyticsEventType

/**
 * Analytics events, each passing its event name, type and parameter set to the base class.
 * Data objects also supply their own string form, equality and hash code.
 */
sealed class AnalyticsEvent(
    override val name: String,
    override val type: AnalyticsEventType,
    override val params: Set<AnalyticsEventParam> = emptySet(),
) : com.fenrolix.core.analytics.AnalyticsEvent {

    /**
     * Passing setOf() here is the same as leaving out params, which defaults to emptySet(). As a
     * data object, its toString() is the bare object name. Each object is a singleton, so equality
     * matches identity either way.
     */
    data object OrderFormFlashAirdropClick : AnalyticsEvent(
        name = "order_form_flash_airdrop_click",
        type = AnalyticsEventType.Track,
        params = setOf()
    )

    data object NotificationSettingsUpdated : AnalyticsEvent(
        name = "notification_settings_updated",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.PushEnabled
        )
    )

    /**
     * A plain object, unlike the data objects, keeps the default toString() of class name plus
     * hash. Any logging that prints the event gets that form, not the simple name.
     */
    object OrderFormOrderTypeChipClick : AnalyticsEvent(
        name = "order_form_order_type_chip_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.OrderType,
            AnalyticsEventParam.IsArrow,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.TradeType
        )
    )

    /**
     * The name string, not the object name, is what identifies the event. The three leverage
     * events here lack the "order_form_" prefix their object names suggest.
     */
    object OrderFormLeverageInputClick : AnalyticsEvent(
        name = "leverage_input_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.CurrentLeverage,
            AnalyticsEventParam.IsExpanded,
            AnalyticsEventParam.EventLocation
        )
    )

    /**
     * This has the same parameter set as OrderFormLeverageInputClick and
     * OrderFormLeverageSliderClick. Only the name string tells the three apart.
     */
    object OrderFormLeverageChipClick : AnalyticsEvent(
        name = "leverage_chip_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.CurrentLeverage,
            AnalyticsEventParam.IsExpanded,
            AnalyticsEventParam.EventLocation
        )
    )

    object OrderFormLeverageSliderClick : AnalyticsEvent(
        name = "leverage_option_slider_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.CurrentLeverage,
            AnalyticsEventParam.IsExpanded,
            AnalyticsEventParam.EventLocation
        )
    )

    object OrderFormExitClick : AnalyticsEvent(
        name = "order_form_exit_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.TradeType,
            AnalyticsEventParam.Symbol
        )
    )

    object OrderFormHelpClick : AnalyticsEvent(
        name = "order_form_help_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.OrderType,
            AnalyticsEventParam.EventLocation
        )
    )

    object OrderFormCategoryClick : AnalyticsEvent(
        name = "order_form_category_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.SymbolCategory,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.TradeType
        )
    )

    data object OrderFormOrderUnitClick : AnalyticsEvent(
        name = "order_form_order_unit_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TradeType,
            AnalyticsEventParam.OrderType,
            AnalyticsEventParam.OrderUnit,
            AnalyticsEventParam.OrderByToken
        )
    )

    object OrderFormInfoTabClick : AnalyticsEvent(
        name = "order_form_info_tab_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TabType,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.TradeType
        )
    )

    /**
     * This is the largest set here. setOf keeps the listed order for iteration and keeps one copy
     * of a parameter listed twice, so adding a parameter twice changes nothing.
     */
    data object OrderFormOrderClick : AnalyticsEvent(
        name = "order_form_order_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ChartDisplayMode,
            AnalyticsEventParam.ChartShow,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.IsExpanded,
            AnalyticsEventParam.KeyboardShow,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.LeverageLastMethod,
            AnalyticsEventParam.LeverageUsedMethod,
            AnalyticsEventParam.OrderType,
            AnalyticsEventParam.Amount,
            AnalyticsEventParam.AmountUSDT,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TradeType,
            AnalyticsEventParam.OrderByToken,
            AnalyticsEventParam.PositionMode,
            AnalyticsEventParam.ReviewPrice,
            AnalyticsEventParam.IsReduceOnly
        )
    )

    /**
     * With no params given, the default empty set applies.
     */
    object OrderFormHistoryClick : AnalyticsEvent(
        name = "order_form_history_click",
        type = AnalyticsEventType.Track
    )

    data object OrderConfirmationDoneClick : AnalyticsEvent(
        name = "order_confirmation_done_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ShareFeed,
            AnalyticsEventParam.RealizedPnL,
            AnalyticsEventParam.RealizedPnLPercentage,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TradeType,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.CloseType,
            AnalyticsEventParam.PositionStatus
        )
    )

    /**
     * The name uses "campaign_bottom_sheet", not "nudge", so searches by event name must use the
     * string. This set matches NudgeClick except that it has no ClickType.
     */
    object NudgeView : AnalyticsEvent(
        name = "campaign_bottom_sheet_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.CampaignName,
            AnalyticsEventParam.ImageName,
            AnalyticsEventParam.ButtonText,
            AnalyticsEventParam.ButtonUrl,
            AnalyticsEventParam.CampaignStartDate,
            AnalyticsEventParam.CampaignEndDate,
            AnalyticsEventParam.EventLocation
        )
    )

    /**
     * This set is NudgeView's parameters plus ClickType, in the same order apart from that entry.
     */
    object NudgeClick : AnalyticsEvent(
        name = "campaign_bottom_sheet_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.CampaignName,
            AnalyticsEventParam.ClickType,
            AnalyticsEventParam.ImageName,
            AnalyticsEventParam.ButtonText,
            AnalyticsEventParam.ButtonUrl,
            AnalyticsEventParam.CampaignStartDate,
            AnalyticsEventParam.CampaignEndDate,
            AnalyticsEventParam.EventLocation
        )
    )

    /**
     * Declared as Screen, not Track, like the other page-view events here.
     */
    data object OrderConfirmationPageView : AnalyticsEvent(
        name = "order_confirmation_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.PositionSize,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.OrderReceivedTs,
            AnalyticsEventParam.OrderType,
            AnalyticsEventParam.EntryPrice,
            AnalyticsEventParam.TradeType
        )
    )

    /**
     * ErrorType is shared with OrderFormErrorDismissClick, so a page view and its dismissal can be
     * matched on the same value.
     */
    data object OrderFormErrorPageView : AnalyticsEvent(
        name = "order_form_error_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.ErrorType,
        )
    )

    data object OrderFormErrorDismissClick : AnalyticsEvent(
        name = "order_form_error_dismiss_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ErrorType,
            AnalyticsEventParam.MessageText,
        )
    )

    object OpenPositionAddPositionTooltipClick : AnalyticsEvent(
        name = "open_position_add_position_tooltip_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.PositionId,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.EventLocation
        )
    )

    /**
     * Unlike most order-form events, it carries neither Symbol nor EventLocation, only the three
     * bid-related parameters.
     */
    data object OrderFormAddBidClick : AnalyticsEvent(
        name = "order_form_add_bid_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.AvailableSparks,
            AnalyticsEventParam.NumSparks,
            AnalyticsEventParam.CurrentBid
        )
    )

    /**
     * The type is Screen even though the name ends in "_click". Matching on type alone groups it
     * with the page views, not the clicks.
     */
    data object OrderConfirmPagePerformanceShareClick : AnalyticsEvent(
        name = "order_confirm_page_performance_share_click",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.PositionStatus,
            AnalyticsEventParam.RealizedPnL,
            AnalyticsEventParam.RealizedPnLPercentage
        )
    )

    data object OrderConfirmPageShareToFeedBoxClick : AnalyticsEvent(
        name = "order_confirm_page_share_to_feed_box_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.IsChecked,
            AnalyticsEventParam.PositionStatus
        )
    )
}
