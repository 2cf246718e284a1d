package com.fenrolix.analytics

import com.fenrolix.core.analytics.AnalyticsEventType

// Analytics events, each with its event name, event type and the parameters it carries.
sealed class AnalyticsEvent(
    override val eventName: String,
    override val eventType: AnalyticsEventType,
    override val params: Set<AnalyticsEventParam>? = emptySet(),
) : com.fenrolix.core.analytics.AnalyticsEvent {

    /**
     * With params omitted, this event gets the default empty set, not null.
     */
    data object SeeAllEconomicEventsClick : AnalyticsEvent("see_all_economic_events_click", AnalyticsEventType.Track)

    data object SeeAllMarketNewsClick : AnalyticsEvent("see_all_market_news_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.EventLocation))

    /**
     * Sends "deposit_network_click", without the "select_" prefix of the object name. As a plain
     * object, its toString is the default identity form, unlike the data objects here, which print
     * their name.
     */
    object SelectDepositNetworkClick : AnalyticsEvent("deposit_network_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.Currency, AnalyticsEventParam.Network, AnalyticsEventParam.ListOrder))

    /**
     * An explicit empty set, the same as the constructor default, so this screen event carries no
     * parameters.
     */
    data object SelectNetworkBottomSheetView : AnalyticsEvent("select_network_bottom_sheet_view", AnalyticsEventType.Screen, params = setOf())

    data object SelectPercentageClick : AnalyticsEvent("select_percentage_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.Percentage, AnalyticsEventParam.PercentageType, AnalyticsEventParam.EventLocation, AnalyticsEventParam.TradeType, AnalyticsEventParam.Symbol))

    data object SelectPeriodClick : AnalyticsEvent("select_period_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.Period, AnalyticsEventParam.ProfileId, AnalyticsEventParam.ProfileUsername, AnalyticsEventParam.ProfileRanking))

    object SelectionListFilterClick : AnalyticsEvent("selection_list_filter_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.TabType, AnalyticsEventParam.FilterType))

    object SelectionListSortClick : AnalyticsEvent("selection_list_sort_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.TradeType, AnalyticsEventParam.TabType, AnalyticsEventParam.SortBy, AnalyticsEventParam.SortDir))

    object SelectionTabClick : AnalyticsEvent("selection_tab_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.TabType, AnalyticsEventParam.TradeType, AnalyticsEventParam.ListType))

    object SelectionTabFavoriteClick : AnalyticsEvent("selection_tab_favorite_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.FilterType, AnalyticsEventParam.IsOnOff, AnalyticsEventParam.Symbol))

    object SendClick : AnalyticsEvent("send_click", AnalyticsEventType.Track)

    object SendNowClick : AnalyticsEvent("send_now_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.Currency, AnalyticsEventParam.Amount, AnalyticsEventParam.Fee, AnalyticsEventParam.FeeUSDT, AnalyticsEventParam.AmountUSDT))

    object SetLeverageClick : AnalyticsEvent("set_leverage_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.Symbol))

    /**
     * Screen type, unlike the Track click events around it.
     */
    data object SetPositionModePageView : AnalyticsEvent("set_position_mode_page_view", AnalyticsEventType.Screen)

    data object SetToPrivateButtonClick : AnalyticsEvent("set_to_private_button_click", AnalyticsEventType.Track)

    data object SetToPrivateCloseClick : AnalyticsEvent("set_to_private_close_click", AnalyticsEventType.Track)

    object SettingsClick : AnalyticsEvent("settings_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.EventLocation, AnalyticsEventParam.NotiSettingsMenu))

    /**
     * The string uses singular "option", unlike the object name.
     */
    object SettingsHistoryOptionsClick : AnalyticsEvent("settings_history_option_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.HistoryType))

    /**
     * The emitted name is the string, not the object name: this sends "account_menu_click".
     * Renaming the object leaves the event unchanged, while editing the string changes what
     * reporting receives.
     */
    object SettingsMenuClick : AnalyticsEvent("account_menu_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.MenuName, AnalyticsEventParam.MenuParent, AnalyticsEventParam.ListOrder, AnalyticsEventParam.IsNew, AnalyticsEventParam.EventClassification, AnalyticsEventParam.GracePeriodFlag))

    data object SharePostClick : AnalyticsEvent("share_post_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.LatestTrade, AnalyticsEventParam.PositionId, AnalyticsEventParam.UploadType, AnalyticsEventParam.PostMessage, AnalyticsEventParam.FeedId))

    /**
     * Screen type with no parameters, while the matching SharePostClick carries five.
     */
    data object ShareToFeedBottomSheetView : AnalyticsEvent("share_to_feed_bottom_sheet_view", AnalyticsEventType.Screen)

    object SignInBannerClick : AnalyticsEvent("sign_in_banner_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.BannerName))

    object SignInClick : AnalyticsEvent("sign_in_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.AuthType))

    /**
     * Sends "sign_in_complete", not "sign_in_completed".
     */
    object SignInCompleted : AnalyticsEvent("sign_in_complete", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.UserId, AnalyticsEventParam.AuthType))

    object SignInPageView : AnalyticsEvent("sign_in_page_view", AnalyticsEventType.Screen)

    object SignUpBonusCloseClick : AnalyticsEvent("sign_up_bonus_close_click", AnalyticsEventType.Track)

    object SignUpBonusLimitationClick : AnalyticsEvent("sign_up_bonus_limitation_click", AnalyticsEventType.Track)

    data object SignUpComplete : AnalyticsEvent("sign_up_complete", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.UserId))

    object SignUpPageView : AnalyticsEvent("sign_up_page_view", AnalyticsEventType.Screen)

    /**
     * The string writes "sign_up" with an underscore, although the object name spells it "Signup".
     */
    object SignupBonusStartTradingClick : AnalyticsEvent("sign_up_bonus_start_trading_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.BannerText))

    data object SocialLandingClick : AnalyticsEvent("social_landing_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.VipStatus, AnalyticsEventParam.Social, AnalyticsEventParam.WeeklyTrader, AnalyticsEventParam.ProfileId, AnalyticsEventParam.ProfileUsername, AnalyticsEventParam.ProfileRanking, AnalyticsEventParam.UserName))

    data object SocialReferralAlertsTurnOnClick : AnalyticsEvent("social_referral_alerts_turn_on_click", AnalyticsEventType.Track)

}
