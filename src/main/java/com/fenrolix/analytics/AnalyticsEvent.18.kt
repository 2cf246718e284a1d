package com.fenrolix.analytics

import com.fenrolix.core.analytics.AnalyticsEventType

/**
 * Each subclass is a singleton that carries a fixed name, event type and parameter set. When
 * params is null, the event declares no parameters. Null is the default, so Screen events and bare
 * clicks can leave it out. setOf keeps insertion order and drops duplicates, so a parameter listed
 * twice is held once.
 */
sealed class AnalyticsEvent(
    private val name: String,
    private val type: AnalyticsEventType,
    private val params: Set<AnalyticsEventParam>? = null,
) : com.fenrolix.core.analytics.AnalyticsEvent {
    /**
     * This is a plain object rather than a data object. Equality is identity either way, but
     * toString gives the class name with a hash code instead of the bare name. The same holds for
     * every plain object here.
     */
    object StakePercentageClick : AnalyticsEvent(
        name = "stake_percentage_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.Percentage, AnalyticsEventParam.Symbol),
    )

    /**
     * As a data object, its toString returns just the object name. Equality and hashing still
     * behave as for any singleton.
     */
    data object StakeHedgeSolutionClick : AnalyticsEvent(
        name = "stake_hedge_solution_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.Currency, AnalyticsEventParam.ButtonText),
    )

    data object StakeHedgeProceedClick : AnalyticsEvent(
        name = "stake_hedge_proceed_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.Currency),
    )

    data object StartUpdateAverageCostClick : AnalyticsEvent(
        name = "start_update_average_cost_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.Symbol, AnalyticsEventParam.AverageCost),
    )

    object TopMoverAlertAppPushClick : AnalyticsEvent(
        name = "top_mover_alert_app_push_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.PercentageDiff,
            AnalyticsEventParam.Side,
        ),
    )

    data object SupportAboutUsClick : AnalyticsEvent(
        name = "support_about_us_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.EventClassification)
    )

    /**
     * This is a Screen event, unlike the Track clicks around it, and it declares no parameters.
     */
    data object ToggleSettingBottomSheetView : AnalyticsEvent(
        name = "toggle_setting_bottom_sheet_view",
        type = AnalyticsEventType.Screen
    )

    data object SwitchPublicButtonClick : AnalyticsEvent(
        name = "switch_public_button_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.ButtonText),
    )

    data object SwitchPublicToggleClick : AnalyticsEvent(
        name = "switch_public_toggle_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.ToggleType, AnalyticsEventParam.PrivateInfo)
    )

    /**
     * This Track event has no parameters, so params stays null rather than an empty set. Code that
     * reads the set has to handle null as well as empty.
     */
    data object SwitchToPublicLinkClick : AnalyticsEvent(
        name = "switch_to_public_link_click",
        type = AnalyticsEventType.Track,
    )

    data object SwitchPublicBottomSheetView : AnalyticsEvent(
        name = "switch_public_bottom_sheet_view",
        type = AnalyticsEventType.Screen,
    )

    object StakePageYourTotalRewardClick : AnalyticsEvent(
        name = "stake_page_your_total_reward_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.MultipliedBy,
            AnalyticsEventParam.AmountUSDT,
        ),
    )

    object StakeTradingMultiplierDepositButtonClick : AnalyticsEvent(
        name = "stake_trading_multiplier_deposit_button_click",
        type = AnalyticsEventType.Track,
    )

    object StakeTradingMultiplierClick : AnalyticsEvent(
        name = "stake_trading_multiplier_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.MultipliedBy,
            AnalyticsEventParam.TotalTradingVolume,
        ),
    )

    data object TopMoversIntervalClick : AnalyticsEvent(
        name = "top_movers_interval_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.CurrentInterval,
        ),
    )

    data object TopMoversIntervalConfirmClick : AnalyticsEvent(
        name = "top_movers_interval_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.LastSetInterval,
        ),
    )

    object SumsubEventOccurred : AnalyticsEvent(
        name = "sumsub_event_occurred",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.KycEventType,
            AnalyticsEventParam.KycPayload,
        ),
    )

    /**
     * The set lists the parameter keys only. It places no limit on the number of entries, and this
     * event declares seven.
     */
    data object TopPnlPositionClick : AnalyticsEvent(
        name = "top_pnl_position_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ProfileId,
            AnalyticsEventParam.ProfileUsername,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.ProfileRanking,
            AnalyticsEventParam.RealizedPnL,
            AnalyticsEventParam.RealizedPnLPercentage,
        ),
    )

    data object TopPnlPositionsInfoClick : AnalyticsEvent(
        name = "TopPnlPositionsInfoClick",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ProfileId,
            AnalyticsEventParam.ProfileUsername,
            AnalyticsEventParam.ProfileRanking,
        ),
    )

    data object TopTradersPositionsClick : AnalyticsEvent(
        name = "top_traders_positions_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.ProfileUsername,
            AnalyticsEventParam.ProfileId,
            AnalyticsEventParam.ProfileRanking,
            AnalyticsEventParam.Position,
            AnalyticsEventParam.EntryPrice,
            AnalyticsEventParam.PositionOpenDuration,
            AnalyticsEventParam.EventLocation,
        )
    )

    data object TopTradersPositionsInfoClick : AnalyticsEvent(
        name = "top_traders_positions_info_click",
        type = AnalyticsEventType.Track,
    )

    data object TopTradersPositionsLearnMoreClick : AnalyticsEvent(
        name = "top_traders_positions_learn_more_click",
        type = AnalyticsEventType.Track,
    )

    data object TopTradersPositionsTradeNowClick : AnalyticsEvent(
        name = "top_traders_positions_trade_now_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.Symbol)
    )

    object TotalBalanceExpandClick : AnalyticsEvent(
        name = "total_balance_expand_click",
        type = AnalyticsEventType.Track,
    )

    object TotalBalanceSubTabClick : AnalyticsEvent(
        name = "total_balance_sub_tab_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.SectionType),
    )
}
