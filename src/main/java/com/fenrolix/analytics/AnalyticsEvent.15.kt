package com.fenrolix.analytics

import com.fenrolix.core.analytics.AnalyticsEventType

/**
 * Analytics events with their name, type and expected parameters.
 */
sealed class AnalyticsEvent(
    override val name: String,
    override val type: AnalyticsEventType,
    override val params: Set<AnalyticsEventParam>? = null
) : com.fenrolix.core.analytics.AnalyticsEvent {

    /**
     * Params are kept in a Set, so listing the same param twice leaves a single entry.
     */
    object RecurringContinueClick : AnalyticsEvent(
        name = "recurring_continue_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Currency,
            AnalyticsEventParam.AmountUSDT,
            AnalyticsEventParam.Frequency,
            AnalyticsEventParam.RecurAt,
        )
    )

    /**
     * This event expects NumRecurred on top of the four params shared by the other recurring
     * events. NumRecurred and the NumRecurring of RecurringNewClick are separate params.
     */
    object RecurringDeleteClick : AnalyticsEvent(
        name = "recurring_delete_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Currency,
            AnalyticsEventParam.AmountUSDT,
            AnalyticsEventParam.Frequency,
            AnalyticsEventParam.RecurAt,
            AnalyticsEventParam.NumRecurred,
        )
    )

    object RecurringDeleteConfirmClick : AnalyticsEvent(
        name = "recurring_delete_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Currency,
            AnalyticsEventParam.AmountUSDT,
            AnalyticsEventParam.Frequency,
            AnalyticsEventParam.RecurAt,
        )
    )

    object RecurringFrequencyClick : AnalyticsEvent(
        name = "recurring_frequency_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Currency,
        )
    )

    object RecurringFrequencyConfirmClick : AnalyticsEvent(
        name = "recurring_frequency_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Currency,
            AnalyticsEventParam.Frequency,
            AnalyticsEventParam.RecurAt,
        )
    )

    object RecurringNewClick : AnalyticsEvent(
        name = "recurring_new_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Currency,
            AnalyticsEventParam.NumRecurring,
        )
    )

    object RecurringSelectClick : AnalyticsEvent(
        name = "recurring_select_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Currency,
            AnalyticsEventParam.AmountUSDT,
            AnalyticsEventParam.Frequency,
            AnalyticsEventParam.RecurAt,
        )
    )

    /**
     * ReferType is a different param from the ReferralType that ReferralLinkClick expects.
     * Swapping one for the other changes this event's expected key set.
     */
    object ReferralBannerClick : AnalyticsEvent(
        name = "referral_banner_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.ReferType,
        )
    )

    object ReferralLinkClick : AnalyticsEvent(
        name = "referral_link_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ReferralType,
            AnalyticsEventParam.FromRoute
        )
    )

    object ReferralShareLinkChannelClick : AnalyticsEvent(
        name = "referral_share_link_channel_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ChannelName,
        )
    )

    /**
     * This is declared as a data object, so its toString prints the bare name ReportPostClick.
     * Plain objects in this class print a class name with a hash instead.
     */
    data object ReportPostClick : AnalyticsEvent(
        name = "report_post_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.FeedId,
            AnalyticsEventParam.ReportType,
        )
    )

    object RewardHubBannerClick : AnalyticsEvent(
        name = "reward_hub_banner_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ImageName,
            AnalyticsEventParam.ReferralUser,
        )
    )

    object RewardHubBottomSheetClick : AnalyticsEvent(
        name = "reward_hub_bottom_sheet_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Task,
            AnalyticsEventParam.MoreTaskNumber,
        )
    )

    /**
     * This view event is typed Screen, unlike the click events. It also expects ImageName on top
     * of the params of RewardHubBottomSheetClick.
     */
    object RewardHubBottomSheetView : AnalyticsEvent(
        name = "reward_hub_bottom_sheet_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.ImageName,
            AnalyticsEventParam.Task,
            AnalyticsEventParam.MoreTaskNumber,
        )
    )

    object RewardHubIconClick : AnalyticsEvent(
        name = "reward_hub_icon_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ReferralUser,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.IsNew,
        )
    )

    data object SSOSignUpComplete : AnalyticsEvent(
        name = "sso_sign_up_complete",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.UserId
        )
    )

    /**
     * This name is spelled "signup", while SSOSignUpComplete uses "sign_up". The name strings are
     * the event identifiers, so keep each one exactly as written even if the objects are renamed.
     */
    object SSOSignUpConfirmClick : AnalyticsEvent(
        name = "sso_signup_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.AuthType,
            AnalyticsEventParam.ReferralCode
        )
    )

    /**
     * EventName and EventTs are expected params of their own, separate from the name property of
     * this object.
     */
    data object ScheduleOrderClick : AnalyticsEvent(
        name = "schedule_order_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventName,
            AnalyticsEventParam.EventTs,
            AnalyticsEventParam.EventLocation,
        )
    )

    /**
     * No params argument is passed, so params stays null rather than an empty set. Anything
     * reading params has to handle null for this event, SearchSelectionsView and
     * SearchTradeNowClick.
     */
    data object SearchBarClick : AnalyticsEvent(
        name = "search_bar_click",
        type = AnalyticsEventType.Track
    )

    data object SearchFavoriteClick : AnalyticsEvent(
        name = "search_favorite_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.TradeType,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.IsOnOff,
        )
    )

    data object SearchHistoryDeleteClick : AnalyticsEvent(
        name = "search_history_delete_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.NumHistory,
        )
    )

    /**
     * This event expects Side on top of the NumHistory param it shares with
     * SearchHistoryDeleteClick.
     */
    data object SearchHistoryDropdownClick : AnalyticsEvent(
        name = "search_history_dropdown_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Side,
            AnalyticsEventParam.NumHistory,
        )
    )

    data object SearchQueryEnterClicked : AnalyticsEvent(
        name = "search_query_enter_clicked",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.SearchWord
        )
    )

    data object SearchSeeAllClick : AnalyticsEvent(
        name = "search_see_all_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.TradeType,
            AnalyticsEventParam.SearchWord,
        )
    )

    /**
     * This event is typed Screen and has no params, so params is null.
     */
    data object SearchSelectionsView : AnalyticsEvent(
        name = "search_selections_view",
        type = AnalyticsEventType.Screen
    )

    data object SearchTradeNowClick : AnalyticsEvent(
        name = "search_trade_now_click",
        type = AnalyticsEventType.Track
    )

    data object SearchTypeClick : AnalyticsEvent(
        name = "search_type_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.SearchType
        )
    )

    data object SecurityAuthVerified : AnalyticsEvent(
        name = "security_auth_verified",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Purpose,
            AnalyticsEventParam.Method,
        )
    )

    /**
     * This event has the same params as SecurityAuthVerified but is typed Screen instead of Track.
     */
    data object SecurityAuthView : AnalyticsEvent(
        name = "security_auth_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.Purpose,
            AnalyticsEventParam.Method,
        )
    )

    object SeeAllClick : AnalyticsEvent(
        name = "see_all_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.CarouselType,
            AnalyticsEventParam.TradeType,
            AnalyticsEventParam.ListType,
        )
    )
}
