package com.fenrolix.analytics

import com.fenrolix.core.analytics.AnalyticsEventType

// Nested event objects, each passing its event name, type and parameter set to the base event.
internal sealed class AnalyticsEvent(
    override val name: String,
    override val type: AnalyticsEventType,
    override val params: Set<AnalyticsEventParam> = emptySet(),
) : com.fenrolix.core.analytics.AnalyticsEvent {

    /**
     * With no params argument, params falls back to the empty set from the base constructor.
     */
    data object MakeTradeToPostView: AnalyticsEvent(
        name = "make_trade_to_post_view",
        type = AnalyticsEventType.Screen
    )
    /**
     * This is a plain object, so toString gives the class name with a hash code. Data objects such
     * as MakeTradeToPostView print just their name. Equality is identity for both kinds.
     */
    object ManagePositionsClick: AnalyticsEvent(
        name = "manage_positions_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol
        )
    )

    data object MarketNewsCarouselView: AnalyticsEvent(
        name = "market_news_carousel_view",
        type = AnalyticsEventType.Screen,
    )

    data object MarketNewsPageView: AnalyticsEvent(
        name = "market_news_page_view",
        type = AnalyticsEventType.Screen,
    )

    /**
     * setOf keeps insertion order when iterated, so NewsTitle, Symbol and EventLocation come out
     * in that order. A repeated entry would be dropped without error.
     */
    data object MarketNewsTradeClick: AnalyticsEvent(
        name = "market_news_trade_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.NewsTitle,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.EventLocation,
            ),
    )

    object MarketPriceDetailClick: AnalyticsEvent(
        name = "market_price_detail_click",
        type = AnalyticsEventType.Track
    )

    object MarketSubTabClick: AnalyticsEvent(
        name = "market_sub_tab_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.TabType
        )
    )

    object MarketTabClick: AnalyticsEvent(
        name = "market_tab_click",
        type = AnalyticsEventType.Track
    )

    data object MarketTabFlashAirdropActionClick: AnalyticsEvent(
        name = "market_tab_flash_airdrop_action_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.Symbol, AnalyticsEventParam.Currency, AnalyticsEventParam.ActionType)
    )

    data object MarketTabFlashAirdropJoinClick: AnalyticsEvent(
        name = "market_tab_flash_airdrop_join_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.Symbol)
    )

    /**
     * The name string reads flash_position while the object says FlashAirdrop. Only the string is
     * what name returns, so renaming the object leaves name unchanged.
     */
    data object MarketTabFlashAirdropLearnMoreClick: AnalyticsEvent(
        name = "market_tab_flash_position_learn_more_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.Symbol)
    )

    /**
     * This takes the same three params as MarketTabTopHubLinkClick, so only the name tells the two
     * events apart.
     */
    object MarketTabTopHubClick: AnalyticsEvent(
        name = "market_tab_top_hub_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.ButtonType, AnalyticsEventParam.BannerText, AnalyticsEventParam.TaskNumber)
    )

    object MarketTabTopHubLinkClick: AnalyticsEvent(
        name = "market_tab_top_hub_link_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.ButtonType, AnalyticsEventParam.BannerText, AnalyticsEventParam.TaskNumber)
    )

    object MarketTabTotalBalanceClick: AnalyticsEvent(
        name = "market_tab_total_balance_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.EventClassification)
    )

    data object MarketTrendClick: AnalyticsEvent(
        name = "market_trend_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ClickedMarketTrend,
            AnalyticsEventParam.DownCoinCount,
            AnalyticsEventParam.UpCoinCount,
            ),
    )

    data object MfaRegisterClick: AnalyticsEvent(
        name = "mfa_register_click",
        type = AnalyticsEventType.Track,
    )

    object MonthlyEarnCheckOpenClick: AnalyticsEvent(
        name = "monthly_earn_check_open_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Year,
            AnalyticsEventParam.Month,
            AnalyticsEventParam.CumulativeEarnings,
            AnalyticsEventParam.MonthlyEarning
        )
    )

    data object NetworkEstTimeClick: AnalyticsEvent(
        name = "network_est_time_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Network,
            AnalyticsEventParam.EstTime,
            AnalyticsEventParam.EstType
        )
    )

    object NewListingAirdropSymbolClick: AnalyticsEvent(
        name = "new_listing_airdrop_symbol_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol
        )
    )

    object NewListingBannerClick: AnalyticsEvent(
        name = "new_listing_banner_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.BannerText,
        )
    )

    object NewListingChallengeCardSwipe: AnalyticsEvent(
        name = "new_listing_challenge_card_swipe",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.NumOfChallenges
        )
    )

    object NewListingChallengeRegisterClick: AnalyticsEvent(
        name = "new_listing_challenge_register_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ChallengeName,
            AnalyticsEventParam.ChallengeStatus,
            AnalyticsEventParam.ChallengeStartDate,
            AnalyticsEventParam.ChallengeEndDate
        )
    )

    object NewListingCompetitionBannerClick: AnalyticsEvent(
        name = "new_listing_competition_banner_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.BannerText,
            AnalyticsEventParam.EventLocation
        )
    )

    object NewListingPageRefresh: AnalyticsEvent(
        name = "new_listing_page_refresh",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.BannerText
        )
    )

    /**
     * This is a Screen event that carries params, unlike the other Screen events here, which rely
     * on the empty default.
     */
    object NewListingPageView: AnalyticsEvent(
        name = "new_listing_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.UpcomingSymbol,
            AnalyticsEventParam.UpcomingText,
            AnalyticsEventParam.UpcomingSymbolList
        )
    )

    object NewListingSymbolSelectClick: AnalyticsEvent(
        name = "new_listing_symbol_select_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.CurrentPrice
        )
    )

    data object NewRecurringBuyClick: AnalyticsEvent(
        name = "new_recurring_buy_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.UsdtBalance,
            AnalyticsEventParam.TotalBalance
        )
    )

    object NicknameConfirmClick: AnalyticsEvent(
        name = "nickname_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Purpose
        )
    )

    object NicknameEditClick: AnalyticsEvent(
        name = "nickname_edit_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation
        )
    )

    object NicknameErrorView: AnalyticsEvent(
        name = "nickname_error_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.ErrorType,
            AnalyticsEventParam.ErrorMessage
        )
    )

    object NotiCenterClick: AnalyticsEvent(
        name = "noti_center_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.IsRead,
        )
    )

    /**
     * This carries eight params, the most of any event here. IsRead is shared with
     * NotiCenterClick, so the same key appears on both click events.
     */
    object NotiCenterNotiClick: AnalyticsEvent(
        name = "noti_center_noti_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.NotiId,
            AnalyticsEventParam.Title,
            AnalyticsEventParam.Body,
            AnalyticsEventParam.IsRead,
            AnalyticsEventParam.NotiPage,
            AnalyticsEventParam.NotiTime,
            AnalyticsEventParam.TimeType,
            AnalyticsEventParam.ListOrder
        )
    )

    object NotiCenterPageView: AnalyticsEvent(
        name = "noti_center_page_view",
        type = AnalyticsEventType.Screen,
    )
}
