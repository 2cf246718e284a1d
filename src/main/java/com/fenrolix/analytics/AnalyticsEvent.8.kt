package com.fenrolix.analytics

import com.fenrolix.core.analytics.AnalyticsEventType

/**
 * Each event is a single fixed instance, and because the class is sealed a when over
 * AnalyticsEvent can be exhaustive. params lists the parameter keys the event carries and defaults
 * to empty. Since it is a Set, a key written twice counts once. setOf keeps insertion order, so
 * iteration follows the order written.
 */
sealed class AnalyticsEvent(
    override val name: String,
    override val type: AnalyticsEventType,
    override val params: Set<AnalyticsEventParam<Any>> = emptySet(),
): com.fenrolix.core.analytics.AnalyticsEvent {

    /**
     * data object gives each event a toString of its own name, while a plain object prints its
     * class name plus a hash. Equality is identity either way, since each event has only one
     * instance.
     */
    data object InsightsTabSocialFeedView: AnalyticsEvent(
        name = "insights_tab_social_feed_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.NumSocialFeed,
        ),
    )

    /**
     * No params are given, so the empty default applies. Compare InsightsTabSocialFeedView, which
     * adds NumSocialFeed for the feed screen.
     */
    data object InsightsTabView: AnalyticsEvent(
        name = "insights_tab_view",
        type = AnalyticsEventType.Screen,
    )

    /**
     * name is the event's identifier string, so two events sharing a string could not be told
     * apart. Keep each one unique and stable.
     */
    data object InstantFlipClick: AnalyticsEvent(
        name = "instant_flip_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.PositionChange,
            AnalyticsEventParam.ListOrder,
            AnalyticsEventParam.ChartShow,
            AnalyticsEventParam.UnRealizedPnL,
            AnalyticsEventParam.UnRealizedPnLPercentage,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.EntryPrice,
            AnalyticsEventParam.CurrentPrice,
            AnalyticsEventParam.FundsInvested,
            AnalyticsEventParam.PositionId,
            AnalyticsEventParam.PositionMode,
            AnalyticsEventParam.ProfitBoostMode,
            AnalyticsEventParam.MarkPrice,
            AnalyticsEventParam.LiquidationPrice,
            AnalyticsEventParam.Side,
        ),
    )

    object InstantFlipConfirmClick: AnalyticsEvent(
        name = "instant_flip_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.EstimatedEntryPrice,
            AnalyticsEventParam.FundsInvested,
            AnalyticsEventParam.EstimatedFundsInvested,
            AnalyticsEventParam.PreviewShow,
            AnalyticsEventParam.PositionChange,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.NumCombo,
            AnalyticsEventParam.PositionId,
        ),
    )

    object InstantFlipConfirmToggleClick: AnalyticsEvent(
        name = "instant_flip_confirm_toggle_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.IsRequireConfirm,
        ),
    )

    object InstantFlipInfoClick: AnalyticsEvent(
        name = "instant_flip_info_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.NumCombo,
        ),
    )

    object InstantFlipResult: AnalyticsEvent(
        name = "instant_flip_result",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.PositionId,
            AnalyticsEventParam.NumCombo,
            AnalyticsEventParam.RealizedPnL,
            AnalyticsEventParam.RealizedPnLPercentage,
            AnalyticsEventParam.Symbol,
        ),
    )

    object InviteFriendsPageView: AnalyticsEvent(
        name = "invite_friends_page_view",
        type = AnalyticsEventType.Screen,
    )

    /**
     * Passing setOf() here is equivalent to omitting params, which falls back to the empty
     * default.
     */
    data object JoinSparkLaunchpoolClick: AnalyticsEvent(
        name = "join_spark_launchpool_click",
        type = AnalyticsEventType.Track,
        params = setOf(),
    )

    data object JoinSparkLaunchpoolPageView: AnalyticsEvent(
        name = "join_spark_launchpool_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(),
    )

    object KycBannerClick: AnalyticsEvent(
        name = "kyc_banner_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.KycLevel,
            AnalyticsEventParam.BannerText,
        ),
    )

    object KycBottomSheetView: AnalyticsEvent(
        name = "kyc_bottom_sheet_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.KycReviewType,
        ),
    )

    /**
     * This event and LeaderboardPerformanceShareClick carry identical params, so only name
     * separates a download from a share.
     */
    data object LeaderboardPerformanceDownloadClick: AnalyticsEvent(
        name = "leaderboard_performance_download_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Ranking,
            AnalyticsEventParam.Interval,
        ),
    )

    data object LeaderboardPerformanceShareClick: AnalyticsEvent(
        name = "leaderboard_performance_share_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Ranking,
            AnalyticsEventParam.Interval,
        ),
    )

    data object LeaderboardSettingClick: AnalyticsEvent(
        name = "leaderboard_setting_click",
        type = AnalyticsEventType.Track,
    )

    data object LeaderboardSettingConfirmClick: AnalyticsEvent(
        name = "leaderboard_setting_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ViewMyRank,
        ),
    )

    data object LeaderboardShareRankClick: AnalyticsEvent(
        name = "leaderboard_share_rank_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Ranking,
            AnalyticsEventParam.ProfileId,
            AnalyticsEventParam.Interval,
        ),
    )

    data object LeaderboardTradeNowClick: AnalyticsEvent(
        name = "leaderboard_trade_now_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Ranking,
            AnalyticsEventParam.Interval,
        ),
    )

    data object LeaderboardTypeClick: AnalyticsEvent(
        name = "leaderboard_type_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.VipStatus,
            AnalyticsEventParam.LeagueType,
            AnalyticsEventParam.CurrentRanking,
        ),
    )

    object LearnMoreAboutFundingFeeClick: AnalyticsEvent(
        name = "learn_more_about_funding_fee_click",
        type = AnalyticsEventType.Track,
    )

    object LearnMoreAboutPerpetualContractsClick: AnalyticsEvent(
        name = "learn_more_about_perpetual_contracts_click",
        type = AnalyticsEventType.Track,
    )

    object LeverageOptionButtonClick: AnalyticsEvent(
        name = "leverage_option_button_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ButtonText,
            AnalyticsEventParam.CurrentLeverage,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.EventLocation,
        ),
    )

    /**
     * Same params as LeverageOptionButtonClick, so only name tells a help tap from an option tap.
     */
    object LeverageOptionHelpButtonClick: AnalyticsEvent(
        name = "leverage_option_help_button_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ButtonText,
            AnalyticsEventParam.CurrentLeverage,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.EventLocation,
        ),
    )

    object LeverageOptionStepClick: AnalyticsEvent(
        name = "leverage_option_step_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.CurrentLeverage,
            AnalyticsEventParam.IsExpanded,
            AnalyticsEventParam.StepDirection,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.EventLocation,
        ),
    )

    data object LossProtectionTooltipClick: AnalyticsEvent(
        name = "loss_protection_tooltip_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
        ),
    )

    /**
     * This event shares its param and name stem with LossProtectionTooltipClick. The Screen type
     * and the _view suffix mark an impression rather than a tap.
     */
    data object LossProtectionTooltipView: AnalyticsEvent(
        name = "loss_protection_tooltip_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.EventLocation,
        ),
    )

    /**
     * This is a Track event with no params, so it records only that the load happened, not what
     * was loaded.
     */
    object InitialDataLoaded: AnalyticsEvent(
        name = "initial_data_loaded",
        type = AnalyticsEventType.Track,
    )
}
