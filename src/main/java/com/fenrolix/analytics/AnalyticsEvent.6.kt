package com.fenrolix.analytics

import com.fenrolix.core.analytics.AnalyticsEventType

// Nested event objects of AnalyticsEvent, each naming its event, its type and the
// parameters it reports.
sealed class AnalyticsEvent(
    override val eventName: String,
    override val type: AnalyticsEventType,
    override val params: Set<AnalyticsEventParam> = setOf()
) : com.fenrolix.core.analytics.AnalyticsEvent {
    // region Earn
    object EarnTabView : AnalyticsEvent(
        eventName = "earn_tab_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.UsdtBalance,
            AnalyticsEventParam.APR,
            AnalyticsEventParam.EstimatedEarnings,
            AnalyticsEventParam.CumulativeEarnings,
            AnalyticsEventParam.TabType,
        )
    )

    /**
     * EventType is a param key inside this event. It is distinct from the type argument, which
     * marks this as a Track event.
     */
    object EarnTabEventButtonClick : AnalyticsEvent(
        eventName = "earn_tab_event_button_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventType,
        )
    )

    object EarnExtraSelectClick : AnalyticsEvent(
        eventName = "earn_extra_select_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ListOrder,
            AnalyticsEventParam.AprName,
            AnalyticsEventParam.AprText,
            AnalyticsEventParam.AprPeriodText,
        )
    )

    object EarnExtraExpandClick : AnalyticsEvent(
        eventName = "earn_extra_expand_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.BaseAPR,
            AnalyticsEventParam.ExtraAPR,
            AnalyticsEventParam.ExtraAprList,
        )
    )

    /**
     * AprList is a different key from the ExtraAprList reported by the expand click, so the two
     * are tracked as separate params.
     */
    object EarnExtraBottomSheetView : AnalyticsEvent(
        eventName = "earn_extra_bottom_sheet_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.AprList,
        )
    )

    /**
     * setOf keeps insertion order, so the params iterate in the order written here, and a param
     * listed twice would appear only once. APR is reported as its own key alongside BaseAPR and
     * ExtraAPR.
     */
    object EarnDepositClick : AnalyticsEvent(
        eventName = "earn_deposit_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.UsdtBalance,
            AnalyticsEventParam.BaseAPR,
            AnalyticsEventParam.ExtraAPR,
            AnalyticsEventParam.EstimatedEarnings,
            AnalyticsEventParam.CumulativeEarnings,
            AnalyticsEventParam.ButtonText,
            AnalyticsEventParam.APR,
            AnalyticsEventParam.Currency,
        )
    )

    object EarnHistoryClick : AnalyticsEvent(
        eventName = "earn_history_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.CumulativeEarnings,
            AnalyticsEventParam.EstimatedEarnings,
            AnalyticsEventParam.UsdtBalance,
        )
    )

    /**
     * Unlike the plain objects above, a data object's toString is its bare name, such as
     * EarnHistoryPageView, rather than a class name with a hash. Equality stays identity-based
     * either way. No params are passed, so the default empty set is reported.
     */
    data object EarnHistoryPageView : AnalyticsEvent(
        eventName = "earn_history_page_view",
        type = AnalyticsEventType.Screen
    )

    data object EarnHistoryPageDetailClick : AnalyticsEvent(
        eventName = "earn_history_page_detail_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Date,
            AnalyticsEventParam.DailyEarning,
            AnalyticsEventParam.EarnHistoryTab,
        )
    )

    data object EarnHistoryPageYearFilterClick : AnalyticsEvent(
        eventName = "earn_history_page_year_filter_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EarnHistoryTab,
        )
    )

    data object EarnHistoryPageSelectMonthClick : AnalyticsEvent(
        eventName = "earn_history_page_select_month_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EarnHistoryTab,
            AnalyticsEventParam.Month,
        )
    )

    data object EarnHistoryTradeEarnPoolInfoClick : AnalyticsEvent(
        eventName = "earn_history_trade_earn_pool_info_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventClassification,
        )
    )

    /**
     * The reported name is the lowercase string below, not the object name. Renaming this object
     * leaves the logged event unchanged, while editing the string starts a new event name.
     */
    data object EarnHistoryVIPEarnPoolInfoClick : AnalyticsEvent(
        eventName = "earn_history_vip_earn_pool_info_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventClassification,
        )
    )

    data object EarnProcessInfoClick : AnalyticsEvent(
        eventName = "earn_process_info_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.DailyEarning,
            AnalyticsEventParam.CumulativeEarnings,
        )
    )

    /**
     * Unlike the trade and VIP pool info clicks, this tooltip event reports EventType beside
     * EventClassification.
     */
    data object EarnPoolTooltipClick : AnalyticsEvent(
        eventName = "earn_pool_tooltip_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventClassification,
            AnalyticsEventParam.EventType,
        )
    )

    object EarnExtraBannerClick : AnalyticsEvent(
        eventName = "earn_extra_banner_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.BannerText,
        )
    )

    object EarnFaqClick : AnalyticsEvent(
        eventName = "earn_faq_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.FaqTitle,
        )
    )

    data object EarnTabEarnPoolInfoClick : AnalyticsEvent(
        eventName = "earn_tab_earn_pool_info_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventClassification,
            AnalyticsEventParam.EarnPool,
            AnalyticsEventParam.CumulativeEarnings,
            AnalyticsEventParam.DailyEarning,
        )
    )

    data object EarnTotalBalanceClick : AnalyticsEvent(
        eventName = "earn_total_balance_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.DailyEarning,
            AnalyticsEventParam.CumulativeEarnings,
        )
    )
    // endregion

    // region FeedLivePnl
    data object FeedLivePnlClick : AnalyticsEvent(
        eventName = "top_live_pnl_card_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.ProfileId,
            AnalyticsEventParam.UserName,
            AnalyticsEventParam.UnRealizedPnL,
            AnalyticsEventParam.UnRealizedPnLPercentage,
            AnalyticsEventParam.Side,
        )
    )
    // endregion

    data object EditProfileClick : AnalyticsEvent(
        eventName = "edit_profile_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.VipStatus,
            AnalyticsEventParam.Ranking,
            AnalyticsEventParam.WeeklyTrader,
            AnalyticsEventParam.UserName,
        )
    )

    /**
     * The save reports only these three params. Of the keys in EditProfileClick, only UserName is
     * shared.
     */
    data object EditProfileSaveClick : AnalyticsEvent(
        eventName = "edit_profile_save_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.X,
            AnalyticsEventParam.Telegram,
            AnalyticsEventParam.UserName,
        )
    )

    /**
     * SearchType and SearchWord describe the search whose results came back empty.
     */
    data object EmptySearchResultPageView : AnalyticsEvent(
        eventName = "empty_search_result_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.SearchType,
            AnalyticsEventParam.SearchWord,
        )
    )

    /**
     * This is a Screen event with no params, so only the page opening is reported.
     */
    data object EconomicEventsPageView : AnalyticsEvent(
        eventName = "economic_events_page_view",
        type = AnalyticsEventType.Screen
    )

    /**
     * EventName and EventTs are param keys reported inside this event. They are separate from the
     * object's own eventName, which stays economic_event_expand_click.
     */
    data object EconomicEventExpandClick : AnalyticsEvent(
        eventName = "economic_event_expand_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventName,
            AnalyticsEventParam.EventTs
        )
    )
}
