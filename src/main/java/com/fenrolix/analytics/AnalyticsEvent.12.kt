package com.fenrolix.analytics

import com.fenrolix.core.analytics.AnalyticsEventType

// A run of nested event objects, each naming one analytics event with its type and parameter set.
sealed class AnalyticsEvent(
    override val name: String,
    override val type: AnalyticsEventType,
    override val params: Set<AnalyticsEventParam>
) : com.fenrolix.core.analytics.AnalyticsEvent {
    /**
     * A data object gets a generated toString that returns the plain object name. The plain
     * objects in this file use the default toString, which adds a hash code. Equality is by
     * identity for both.
     */
    data object OrderStatusTypeClick : AnalyticsEvent(
        name = "order_status_type_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.OrderStatus,
            AnalyticsEventParam.NumOpenPositions,
            AnalyticsEventParam.NumPendingPositions,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TradeType,
            AnalyticsEventParam.EventLocation
        )
    )

    /**
     * setOf keeps insertion order and drops duplicates, so listing a parameter twice leaves one
     * entry.
     */
    object OrderUpdateToastView : AnalyticsEvent(
        name = "order_update_toast_view",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.MsgType,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.ClosingPrice
        )
    )

    object PageScrolled : AnalyticsEvent(
        name = "page_scrolled",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.CarouselType,
            AnalyticsEventParam.PageType,
            AnalyticsEventParam.ScrollDirection
        )
    )

    object PanamaTransitionPopupClick : AnalyticsEvent(
        name = "panama_transition_popup_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.ClickedButton
        )
    )

    /**
     * The set holds only EventLocation. The matching click event adds ClickedButton.
     */
    object PanamaTransitionPopupView : AnalyticsEvent(
        name = "panama_transition_popup_view",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
        )
    )

    data object PendingCancelClick : AnalyticsEvent(
        name = "pending_cancel_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TradeType,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.PositionMode
        )
    )

    /**
     * This uses the Screen type, unlike the surrounding Track clicks.
     */
    object PendingOrderPageView : AnalyticsEvent(
        name = "pending_order_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Quantity,
            AnalyticsEventParam.TriggerPrice,
            AnalyticsEventParam.OrderStatus
        )
    )

    /**
     * This is the only time-trigger event that adds CurrentPrice and EstimatedPnL. The delete,
     * delete-confirm and setting time-trigger events share the same nine parameters without them.
     */
    data object PendingTimeTriggerTpSlConfirmClick : AnalyticsEvent(
        name = "pending_time_trigger_tpsl_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.TriggerTime,
            AnalyticsEventParam.TriggerPriceRatio,
            AnalyticsEventParam.AmountUSDT,
            AnalyticsEventParam.Quantity,
            AnalyticsEventParam.CurrentPrice,
            AnalyticsEventParam.EstimatedPnL
        )
    )

    data object PendingTimeTriggerTpSlDeleteConfirmClick : AnalyticsEvent(
        name = "pending_time_trigger_tpsl_delete_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.TriggerTime,
            AnalyticsEventParam.TriggerPriceRatio,
            AnalyticsEventParam.AmountUSDT,
            AnalyticsEventParam.Quantity
        )
    )

    /**
     * The sent name is "pending_time_trigger_tpsl_delete_click", without the "setting" in the
     * object name. The string is the event key, so renaming the object leaves the logged name as
     * is, while editing the string changes what is recorded.
     */
    data object PendingTimeTriggerTpSlSettingDeleteClick : AnalyticsEvent(
        name = "pending_time_trigger_tpsl_delete_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.TriggerTime,
            AnalyticsEventParam.TriggerPriceRatio,
            AnalyticsEventParam.AmountUSDT,
            AnalyticsEventParam.Quantity
        )
    )

    data object PendingTimeTriggerTpSlSettingClick : AnalyticsEvent(
        name = "pending_time_trigger_tpsl_setting_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.TriggerTime,
            AnalyticsEventParam.TriggerPriceRatio,
            AnalyticsEventParam.AmountUSDT,
            AnalyticsEventParam.Quantity
        )
    )

    /**
     * This event takes FromRoute where the other pending TP/SL events take EventLocation. Code
     * filling EventLocation generically would not match this set.
     */
    object PendingTpSlDeleteConfirmClick : AnalyticsEvent(
        name = "pending_tpsl_delete_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.FromRoute,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TpSlPrice,
            AnalyticsEventParam.TpSlType
        )
    )

    object PendingTpSlExecutedPopUpCloseClick : AnalyticsEvent(
        name = "pending_tpsl_executed_pop_up_close_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TpSlType
        )
    )

    data object PendingTpSlSettingClick : AnalyticsEvent(
        name = "pending_tpsl_setting_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TpSlPrice,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.TriggerPrice,
            AnalyticsEventParam.Quantity,
            AnalyticsEventParam.PositionMode
        )
    )

    /**
     * The sent name "pending_tpsl_confirm_click" has no "setting" in it. Only this event carries
     * ChartDisplayMode and PercentageDiffFromMarketPrice.
     */
    data object PendingTpSlSettingConfirmClick : AnalyticsEvent(
        name = "pending_tpsl_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ChartDisplayMode,
            AnalyticsEventParam.CurrentPrice,
            AnalyticsEventParam.EstimatedPnL,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.PercentageDiffFromMarketPrice,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Quantity,
            AnalyticsEventParam.Symbol
        )
    )


    /**
     * The sent name "pending_tpsl_delete_click" drops "setting", like the confirm event above.
     */
    data object PendingTpSlSettingDeleteClick : AnalyticsEvent(
        name = "pending_tpsl_delete_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TpSlPrice,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.Quantity,
            AnalyticsEventParam.TriggerPrice,
            AnalyticsEventParam.PositionMode,
            AnalyticsEventParam.Side
        )
    )

    data object PendingTpSlWarningBottomSheetProceedClick : AnalyticsEvent(
        name = "pending_tpsl_warning_bottom_sheet_proceed_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TpSlPrice,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.TriggerPrice
        )
    )

    /**
     * This uses the Screen type but the same six parameters as the proceed click below it, so view
     * and proceed can be matched on identical fields.
     */
    data object PendingTpSlWarningBottomSheetView : AnalyticsEvent(
        name = "pending_tpsl_warning_bottom_sheet_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TpSlPrice,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.TriggerPrice
        )
    )

    /**
     * This event has the same single parameter as the withdrawal event below, so only the name
     * tells the two apart.
     */
    object PercentageOnConversionPageClick : AnalyticsEvent(
        name = "percentage_on_conversion_page_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.Percentage)
    )

    object PercentageOnWithdrawalPageClick : AnalyticsEvent(
        name = "percentage_on_withdrawal_page_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.Percentage)
    )

}
