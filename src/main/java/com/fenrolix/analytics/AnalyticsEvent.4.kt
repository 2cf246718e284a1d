package com.fenrolix.analytics

import com.fenrolix.core.analytics.AnalyticsEventType
import com.fenrolix.core.analytics.AnalyticsEvent as CoreAnalyticsEvent

// Each object passes its event name, type and parameter set to the base class constructor.
sealed class AnalyticsEvent(
    override val eventName: String,
    override val eventType: AnalyticsEventType,
    override val params: Set<AnalyticsEventParam>? = null
) : CoreAnalyticsEvent {


    /**
     * This is a Screen event, while the category click events below are Track events. It has no
     * Symbol because no symbol has been chosen on a page view. setOf keeps insertion order and
     * drops repeated entries, so listing a parameter twice still declares it once. Events that
     * leave params out keep the default null rather than an empty set.
     */
    object CategoryPageView : AnalyticsEvent(
        eventName = "category_page_view",
        eventType = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.SymbolCategory,
            AnalyticsEventParam.EventLocation
        )
    )

    /**
     * The only category event that declares Symbol. The type, sorting and page view events carry
     * SymbolCategory and EventLocation without it.
     */
    object CategoryPageSymbolClick : AnalyticsEvent(
        eventName = "category_page_symbol_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.SymbolCategory,
            AnalyticsEventParam.EventLocation
        )
    )

    /**
     * Browsing and selecting crypto symbol type
     */
    object CategoryPageTypeClick : AnalyticsEvent(
        eventName = "category_page_type_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.SymbolCategory,
            AnalyticsEventParam.EventLocation
        )
    )

    /**
     * Sorting icon click on the category page
     */
    object CategoryPageSortingClick : AnalyticsEvent(
        eventName = "category_page_sorting_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.FilterType,
            AnalyticsEventParam.SymbolCategory,
            AnalyticsEventParam.EventLocation,
        )
    )

    /**
     * ChallengeRegisterClick, ChallengeViewMyRankClick and ChallengeSeeResultsClick declare the
     * same four parameters: name, status, start date and end date. A parameter added to one of
     * them has to be added to each of the others by hand.
     */
    object ChallengeRegisterClick : AnalyticsEvent(
        eventName = "challenge_register_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ChallengeName,
            AnalyticsEventParam.ChallengeStatus,
            AnalyticsEventParam.ChallengeStartDate,
            AnalyticsEventParam.ChallengeEndDate
        )
    )

    /**
     * Its parameter set matches ChallengeRegisterClick and ChallengeSeeResultsClick.
     */
    object ChallengeViewMyRankClick : AnalyticsEvent(
        eventName = "challenge_view_my_rank_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ChallengeName,
            AnalyticsEventParam.ChallengeStatus,
            AnalyticsEventParam.ChallengeStartDate,
            AnalyticsEventParam.ChallengeEndDate
        )
    )

    /**
     * Its parameter set matches ChallengeRegisterClick and ChallengeViewMyRankClick.
     */
    object ChallengeSeeResultsClick : AnalyticsEvent(
        eventName = "challenge_see_results_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ChallengeName,
            AnalyticsEventParam.ChallengeStatus,
            AnalyticsEventParam.ChallengeStartDate,
            AnalyticsEventParam.ChallengeEndDate
        )
    )

    /**
     * Declares only ChallengeType, with none of the name, status or date parameters of the
     * challenge button events. The trailing comma inside setOf does not add an entry.
     */
    object ChallengeTabEventTypeClick : AnalyticsEvent(
        eventName = "challenge_tab_event_type_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ChallengeType,
        )
    )

    /**
     * Clicking on [Earn more sparks] card in Challenge tab
     */
    data object ChallengeTabEarnSparkClick : AnalyticsEvent(
        eventName = "challenge_tab_earn_spark_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.NumSparks)
    )

    /**
     * Scrolling card horizontally among a few available challenge cards
     */
    object ChallengeCardSwipe : AnalyticsEvent(
        eventName = "challenge_card_swipe",
        eventType = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.NumOfChallenges)
    )

    /**
     * The only chart event here that declares TradeType. Unlike the reload and rotate events, it
     * has no CurrentOrientation.
     */
    object ChartScreenExpandClick : AnalyticsEvent(
        eventName = "chart_screen_expand_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.ChartDisplayMode,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.TradeType
        )
    )

    /**
     * Declares the same four parameters as ChartDisplayRotateClick: Symbol, ChartDisplayMode,
     * CurrentOrientation and EventLocation.
     */
    object ChartReloadClick : AnalyticsEvent(
        eventName = "chart_reload_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.ChartDisplayMode,
            AnalyticsEventParam.CurrentOrientation,
            AnalyticsEventParam.EventLocation
        )
    )

    /**
     * The only chart event here without Symbol or ChartDisplayMode. It declares just EventLocation
     * and LoadingTime, and it is a Track event even though it marks a load, not a click.
     */
    object ChartWebViewLoaded : AnalyticsEvent(
        eventName = "chart_webview_loaded",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.LoadingTime
        )
    )

    /**
     * Declares the same four parameters as ChartReloadClick. The two events are told apart only by
     * eventName.
     */
    object ChartDisplayRotateClick : AnalyticsEvent(
        eventName = "chart_display_rotate_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.ChartDisplayMode,
            AnalyticsEventParam.CurrentOrientation,
            AnalyticsEventParam.EventLocation
        )
    )
    /**
     * Declares both ChartShow and KeyboardShow, so each toggle event carries the chart state and
     * the keyboard state together with the symbol and location.
     */
    object ChartToggleClick: AnalyticsEvent(
        eventName = "chart_toggle_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ChartShow,
            AnalyticsEventParam.KeyboardShow,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.EventLocation
        )
    )

    /**
     * Declares ChartDisplayModeClick's parameters without IsExpanded.
     */
    object ChartDisplayModeInfoClick: AnalyticsEvent(
        eventName = "chart_display_mode_info_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ChartDisplayMode,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.EventLocation
        )
    )

    /**
     * Declares the same parameters as ChartDisplayModeInfoClick plus IsExpanded. A parameter added
     * to one of the two is not added to the other.
     */
    object ChartDisplayModeClick : AnalyticsEvent(
        eventName = "chart_display_mode_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ChartDisplayMode,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.IsExpanded
        )
    )

    /**
     * [Account] Click Close Your Account
     */
    object CloseAccountClick : AnalyticsEvent(
        eventName = "close_account_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventClassification
        )
    )

    /**
     * [Account] Display Close Your Account Popup
     */
    object CloseAccountPopupView : AnalyticsEvent(
        eventName = "close_account_popup_view",
        eventType = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.EventClassification
        )
    )

    /**
     * [Account] Confirm Close Your Account
     */
    object CloseAccountConfirmCLICK : AnalyticsEvent(
        eventName = "close_account_confirm_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventClassification
        )
    )

    /**
     * [Account] Display “Check your email” page
     */
    object CheckYourEmailPageView : AnalyticsEvent(
        eventName = "check_your_email_page_view",
        eventType = AnalyticsEventType.Screen
    )

    /**
     * Positions Click - Close all
     */
    object CloseAllClick : AnalyticsEvent(
        eventName = "close_all_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.FundsInvested,
            AnalyticsEventParam.IsRequireConfirm,
            AnalyticsEventParam.PositionIds,
            AnalyticsEventParam.UnRealizedPnL,
            AnalyticsEventParam.UnRealizedPnLPercentage
        )
    )

    /**
     * Positions Close All Popup - Close All confirmed
     */
    object CloseAllConfirmClick : AnalyticsEvent(
        eventName = "close_all_confirm_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.FundsInvested,
            AnalyticsEventParam.PositionIds,
            AnalyticsEventParam.UnRealizedPnL,
            AnalyticsEventParam.UnRealizedPnLPercentage
        )
    )

    /**
     * Turn on/off 'Don't ask for confirmations' toggle in Close All pop up
     */
    object CloseAllConfirmToggleClick : AnalyticsEvent(
        eventName = "close_all_confirm_toggle_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.IsRequireConfirm)
    )

    /**
     * Close All execute Prompt option
     */
    object CloseAllPromptOptionClick : AnalyticsEvent(
        eventName = "close_all_prompt_option_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.IsRequireConfirm)
    )

    /**
     * Click Try again in Close All fail pop up
     */
    data object CloseAllFailPopupTryAgainClick : AnalyticsEvent(
        eventName = "close_all_fail_pop_up_try_again_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.NumTotalPositions,
            AnalyticsEventParam.NumFailedPositions,
            AnalyticsEventParam.NumPartialClosePositions,
            AnalyticsEventParam.PositionMode
        )
    )

    /**
     * Display Close All fail pop up
     */
    data object CloseAllFailPopupView : AnalyticsEvent(
        eventName = "close_all_fail_pop_up_view",
        eventType = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.NumTotalPositions,
            AnalyticsEventParam.NumFailedPositions,
            AnalyticsEventParam.NumPartialClosePositions,
            AnalyticsEventParam.PositionMode
        )
    )

    /**
     * Close All Trades pop-up cancel click
     */
    data object CloseAllTradesCancelClick : AnalyticsEvent(
        eventName = "close_all_trades_cancel_click",
        eventType = AnalyticsEventType.Track
    )

    /**
     * Close All Trades pop-up View my orders click
     */
    data object CloseAllTradesViewOrdersClick : AnalyticsEvent(
        eventName = "close_all_trades_view_orders_click",
        eventType = AnalyticsEventType.Track
    )

    /**
     * Close Custom Amount tab click
     */
    data object CloseCustomAmountTabClick : AnalyticsEvent(
        eventName = "close_custom_amount_tab_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.PositionMode,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.Quantity,
            AnalyticsEventParam.FundsInvested,
            AnalyticsEventParam.UnRealizedPnL,
            AnalyticsEventParam.UnRealizedPnLPercentage
        )
    )

    /**
     * Close with a custom amount
     */
    data object CloseCustomAmountClick : AnalyticsEvent(
        eventName = "close_custom_amount_click",
        eventType = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.PositionMode,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.FundsInvested,
            AnalyticsEventParam.CloseAmount,
            AnalyticsEventParam.Percentage,
            AnalyticsEventParam.EstimatedPnL,
            AnalyticsEventParam.EntryPrice,
            AnalyticsEventParam.LiquidationPrice
        )
    )

}
