package com.fenrolix.analytics

import com.fenrolix.core.analytics.AnalyticsEventType

// Nested event objects for trading, trigger order, unstake, update, usdt and user activity.
// Each object passes its event name, type and parameter set to the base class.
sealed class AnalyticsEvent(
    override val name: String,
    override val type: AnalyticsEventType,
    override val keys: Set<AnalyticsEventParam>? = null
) : com.fenrolix.core.analytics.AnalyticsEvent {

    /**
     * The name string is what gets reported. Renaming the Kotlin object leaves it unchanged, but
     * editing the string gives the event a new name. setOf keeps the params in insertion order and
     * collapses any duplicate into one entry.
     */
    data object TradingOnboardingTooltipView : AnalyticsEvent(
        name = "trading_onboarding_tooltip_view",
        type = AnalyticsEventType.Screen,
        keys = setOf(
            AnalyticsEventParam.TooltipText,
        )
    )

    data object TradingOnboardingTooltipClick : AnalyticsEvent(
        name = "trading_onboarding_tooltip_click",
        type = AnalyticsEventType.Track,
        keys = setOf(
            AnalyticsEventParam.TooltipText,
        )
    )

    data object TradingOnboardingTooltipCloseClick : AnalyticsEvent(
        name = "trading_onboarding_tooltip_close_click",
        type = AnalyticsEventType.Track,
        keys = setOf(
            AnalyticsEventParam.TooltipText,
        )
    )

    /**
     * This view is sent as Track, while the tooltip and nudge views in this class use Screen.
     */
    data object TradingOnboardingPageView : AnalyticsEvent(
        name = "trading_onboarding_page_view",
        type = AnalyticsEventType.Track,
        keys = setOf(
            AnalyticsEventParam.Title,
            AnalyticsEventParam.OnboardingPageNum,
        )
    )

    data object TradingOnboardingButtonClick : AnalyticsEvent(
        name = "trading_onboarding_button_click",
        type = AnalyticsEventType.Track,
        keys = setOf(
            AnalyticsEventParam.Title,
            AnalyticsEventParam.OnboardingPageNum,
            AnalyticsEventParam.ButtonText,
        )
    )

    data object TradingOnboardingLinkClick : AnalyticsEvent(
        name = "trading_onboarding_link_click",
        type = AnalyticsEventType.Track,
        keys = setOf(
            AnalyticsEventParam.Title,
            AnalyticsEventParam.OnboardingPageNum,
            AnalyticsEventParam.LinkText,
        )
    )

    /**
     * The three general nudge events declare the same two keys. A param added to one of them is
     * not present on the others unless it is added to each set.
     */
    data object TradingNudgeView : AnalyticsEvent(
        name = "trading_nudge_view",
        type = AnalyticsEventType.Screen,
        keys = setOf(
            AnalyticsEventParam.NudgeBodyText,
            AnalyticsEventParam.NudgeClickText,
        )
    )

    data object TradingNudgeCloseClick : AnalyticsEvent(
        name = "trading_nudge_close_click",
        type = AnalyticsEventType.Track,
        keys = setOf(
            AnalyticsEventParam.NudgeBodyText,
            AnalyticsEventParam.NudgeClickText,
        )
    )

    data object TradingNudgeClick : AnalyticsEvent(
        name = "trading_nudge_click",
        type = AnalyticsEventType.Track,
        keys = setOf(
            AnalyticsEventParam.NudgeBodyText,
            AnalyticsEventParam.NudgeClickText,
        )
    )

    /**
     * Rebate nudge events replace NudgeBodyText with EventClassification and Identifier, so they
     * declare no body text key. The close click below uses the same three keys.
     */
    data object TradingRebateNudgeClick : AnalyticsEvent(
        name = "trading_rebate_nudge_click",
        type = AnalyticsEventType.Track,
        keys = setOf(
            AnalyticsEventParam.EventClassification,
            AnalyticsEventParam.NudgeClickText,
            AnalyticsEventParam.Identifier
        )
    )

    data object TradingRebateNudgeCloseClick : AnalyticsEvent(
        name = "trading_rebate_nudge_close_click",
        type = AnalyticsEventType.Track,
        keys = setOf(
            AnalyticsEventParam.EventClassification,
            AnalyticsEventParam.NudgeClickText,
            AnalyticsEventParam.Identifier
        )
    )

    /**
     * This and the other plain objects below are not data objects. Their toString gives the class
     * name plus an identity hash, not just the object name. Equality is by identity for both
     * kinds, since each is a single instance.
     */
    object UpdateClick : AnalyticsEvent(
        name = "update_click",
        type = AnalyticsEventType.Track,
        keys = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.CurrentVersion,
            AnalyticsEventParam.UpdateVersion,
        )
    )


    /**
     * The four update events share one key set: location, current version and update version. Keep
     * the sets in step if a param is added or removed.
     */
    object UpdatePopUpView : AnalyticsEvent(
        name = "update_pop_up_view",
        type = AnalyticsEventType.Screen,
        keys = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.CurrentVersion,
            AnalyticsEventParam.UpdateVersion,
        )
    )

    object UpdatePopUpCancelClick : AnalyticsEvent(
        name = "update_pop_up_cancel_click",
        type = AnalyticsEventType.Track,
        keys = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.CurrentVersion,
            AnalyticsEventParam.UpdateVersion,
        )
    )

    object UpdatePopUpClick : AnalyticsEvent(
        name = "update_pop_up_click",
        type = AnalyticsEventType.Track,
        keys = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.CurrentVersion,
            AnalyticsEventParam.UpdateVersion,
        )
    )

    /**
     * TradeType and ListType are declared together, so both belong to every list type click.
     */
    object TrendingListTypeClick: AnalyticsEvent(
        name = "trending_list_type_click",
        type = AnalyticsEventType.Track,
        keys = setOf(
            AnalyticsEventParam.TradeType,
            AnalyticsEventParam.ListType,
        )
    )

    data object TradingActivityPositionTypeClick: AnalyticsEvent(
        name = "trading_activity_position_type_click",
        type = AnalyticsEventType.Track,
        keys = setOf(
            AnalyticsEventParam.PositionStatus,
        )
    )


    /**
     * Symbol and TriggerType make up the full key set for this click.
     */
    data object TriggerOrderTypeSelectClick: AnalyticsEvent(
        name = "trigger_order_type_select_click",
        type = AnalyticsEventType.Track,
        keys = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TriggerType,
        )
    )

    data object UserFollowHistoryClick: AnalyticsEvent(
        name = "user_follow_history_click",
        type = AnalyticsEventType.Track,
        keys = setOf(
            AnalyticsEventParam.FollowType,
            AnalyticsEventParam.ProfileId,
            AnalyticsEventParam.ProfileUsername,
            AnalyticsEventParam.ProfileRanking,
            AnalyticsEventParam.VipStatus,
        )
    )

    // Share
    data object TradePerformanceTopShareClick: AnalyticsEvent(
        name = "trade_performance_top_share_click",
        type = AnalyticsEventType.Track,
        keys = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.PositionStatus,
            AnalyticsEventParam.Pnl,
            AnalyticsEventParam.Roi,
            AnalyticsEventParam.FundsInvested,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage
        )
    )

    // NPS
    object UserNpsPageView: AnalyticsEvent(
        name = "user_nps_page_view",
        type = AnalyticsEventType.Screen,
    )

    // USDT
    object UsdtDetailClick: AnalyticsEvent(
        name = "usdt_detail_click",
        type = AnalyticsEventType.Track
    )

    /**
     * Both unstake events declare only Symbol as a key.
     */
    object UnstakeTextLinkClick: AnalyticsEvent(
        name = "unstake_text_link_click",
        type = AnalyticsEventType.Track,
        keys = setOf(
            AnalyticsEventParam.Symbol
        )
    )

    object UnstakeConfirmClick: AnalyticsEvent(
        name = "unstake_confirm_click",
        type = AnalyticsEventType.Track,
        keys = setOf(
            AnalyticsEventParam.Symbol
        )
    )

    data object UpdateAverageCostClick: AnalyticsEvent(
        name = "update_average_cost_click",
        type = AnalyticsEventType.Track,
        keys = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.AverageCost
        )
    )
}
