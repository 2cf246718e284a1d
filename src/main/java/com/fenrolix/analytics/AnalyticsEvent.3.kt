package com.fenrolix.analytics

import com.fenrolix.core.analytics.AnalyticsEventType
import com.fenrolix.core.analytics.AnalyticsEvent as CoreAnalyticsEvent

// Analytics events as nested singletons, each one passing its event name, type and
// parameter set up to the base class.
sealed class AnalyticsEvent(
    name: String,
    type: AnalyticsEventType,
    params: Set<AnalyticsEventParam>? = null,
) : CoreAnalyticsEvent {

    // Category List
    object CategoryListClick : AnalyticsEvent(
        name = "category_list_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.CategoryType,
            AnalyticsEventParam.TradeType,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.ListOrder,
            AnalyticsEventParam.VolumeUSDT,
            AnalyticsEventParam.PriceChangePercentage,
        ),
    )

    // Auction
    data object AuctionResultsClick : AnalyticsEvent(
        name = "auction_results_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.UserName,
            AnalyticsEventParam.HighestBid,
            AnalyticsEventParam.CurrentBid,
        ),
    )

    // Biometric Authentication
    object BiometricSignInClick : AnalyticsEvent(
        name = "biometric_sign_in_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
        ),
    )

    /**
     * Sign-in, sign-out, unlock and initial-try events carry only EventLocation. The event name
     * string is the only thing that tells them apart.
     */
    object BiometricSignOutClick : AnalyticsEvent(
        name = "biometric_sign_out_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
        ),
    )

    /**
     * Declared as a plain object, so toString gives the class name plus a hash. The data object
     * events print just their name.
     */
    object BiometricUnlockClick : AnalyticsEvent(
        name = "biometric_unlock_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
        ),
    )

    /**
     * The parameter set matches the other biometric events. A param added here is not added to its
     * siblings.
     */
    object BiometricInitialTry : AnalyticsEvent(
        name = "biometric_initial_try",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
        ),
    )

    /**
     * Carries device and PrexInstallationId identifiers rather than EventLocation, unlike the
     * biometric events above it.
     */
    data object AutoLoginSuccess : AnalyticsEvent(
        name = "auto_login_success",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.DeviceId,
            AnalyticsEventParam.PrexInstallationId,
        ),
    )

    // Cancel Closing Price
    object CancelClosingPriceClick : AnalyticsEvent(
        name = "cancel_closing_price_click",
        type = AnalyticsEventType.Track,
    )

    /**
     * The set is a Set, so listing a param twice keeps one copy. setOf also keeps the insertion
     * order.
     */
    object CancelOrderClick : AnalyticsEvent(
        name = "cancel_order_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Quantity,
            AnalyticsEventParam.TriggerPrice,
            AnalyticsEventParam.OrderStatus,
        ),
    )

    /**
     * As a data object, its toString is "AvailableSparksClick" and equality is by type, with no
     * hash in the string.
     */
    data object AvailableSparksClick : AnalyticsEvent(
        name = "available_sparks_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.NumSparks,
        ),
    )

    // Cancel Send Click
    object CancelSendClick : AnalyticsEvent(
        name = "cancel_send_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Currency,
        ),
    )

    // Carousel Detail Click
    object CarouselDetailClick : AnalyticsEvent(
        name = "carousel_detail_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.CarouselType,
        ),
    )

    /**
     * Only this event carries VipStatus. The confirm event below carries EventClassification
     * alone.
     */
    data object BonusConvertToUsdtClick : AnalyticsEvent(
        name = "bonus_convert_to_usdt_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventClassification,
            AnalyticsEventParam.VipStatus,
        ),
    )

    /**
     * Uses a separate event name from BonusConvertToUsdtClick, so the click and the confirm step
     * are counted on their own.
     */
    data object BonusConvertToUsdtConfirmClick : AnalyticsEvent(
        name = "bonus_convert_to_usdt_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventClassification,
        ),
    )

    // Asset Tab
    object AssetTabCurrencyClick : AnalyticsEvent(
        name = "asset_tab_currency_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.ListOrder,
            AnalyticsEventParam.Currency,
            AnalyticsEventParam.Amount,
            AnalyticsEventParam.AmountUSDT,
        ),
    )

    /**
     * Deposit, withdraw and recurring share the same four params. Only the name string differs.
     */
    object AssetTabCurrencyBottomSheetDepositClick : AnalyticsEvent(
        name = "asset_tab_currency_bottom_sheet_deposit_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Currency,
            AnalyticsEventParam.Amount,
            AnalyticsEventParam.AmountUSDT,
        ),
    )

    /**
     * If a param is added here, the deposit and recurring variants still send the old set.
     */
    object AssetTabCurrencyBottomSheetWithdrawClick : AnalyticsEvent(
        name = "asset_tab_currency_bottom_sheet_withdraw_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Currency,
            AnalyticsEventParam.Amount,
            AnalyticsEventParam.AmountUSDT,
        ),
    )

    /**
     * Keep the name unique, because events are told apart only by this string.
     */
    object AssetTabCurrencyBottomSheetRecurringClick : AnalyticsEvent(
        name = "asset_tab_currency_bottom_sheet_recurring_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Currency,
            AnalyticsEventParam.Amount,
            AnalyticsEventParam.AmountUSDT,
        ),
    )

    /**
     * Uses type Screen rather than Track. It swaps EventLocation for ListOrder compared with the
     * bottom-sheet click events.
     */
    object AssetTabCurrencyBottomSheetView : AnalyticsEvent(
        name = "asset_tab_currency_bottom_sheet_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.Currency,
            AnalyticsEventParam.ListOrder,
            AnalyticsEventParam.AmountUSDT,
            AnalyticsEventParam.Amount,
        ),
    )

    /**
     * TabType is the only param. The name differs from assets_sub_tab_click, so the two are
     * reported as separate events.
     */
    object AssetTabSubTabClick : AnalyticsEvent(
        name = "asset_tab_sub_tab_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.TabType,
        ),
    )

    // Buy Crypto Click
    data object BuyCryptoClick : AnalyticsEvent(
        name = "buy_crypto_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Amount,
            AnalyticsEventParam.AmountUSDT,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.OrderType,
            AnalyticsEventParam.PreventLiquidation,
            AnalyticsEventParam.TradeType,
            AnalyticsEventParam.OrderByToken,
            AnalyticsEventParam.PositionMode,
            AnalyticsEventParam.ReviewPrice,
            AnalyticsEventParam.CurrentPrice,
            AnalyticsEventParam.TriggerTime,
            AnalyticsEventParam.IsReduceOnly,
        ),
    )

    // Average Cost
    data object AverageCostClick : AnalyticsEvent(
        name = "average_cost_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.AverageCost,
        ),
    )

    /**
     * No params are passed, so the base receives the default null, not an empty set.
     */
    object AssetTabPositionHistoryClick : AnalyticsEvent(
        name = "asset_tab_position_history_click",
        type = AnalyticsEventType.Track,
    )

    /**
     * Mixes price, order status and two position counts in one event.
     */
    object AssetTradeCryptoClick : AnalyticsEvent(
        name = "asset_trade_crypto_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.UnitPrice,
            AnalyticsEventParam.OrderStatus,
            AnalyticsEventParam.NumOpenPositions,
            AnalyticsEventParam.NumPendingPositions,
        ),
    )

    // Nudge
    data object AssetTabNudgeView : AnalyticsEvent(
        name = "asset_tab_nudge_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.NudgeBodyText,
            AnalyticsEventParam.NudgeClickText,
        ),
    )

    /**
     * Same two nudge-text params as AssetTabNudgeView and the close event. The three differ in
     * name and type.
     */
    data object AssetTabNudgeClick : AnalyticsEvent(
        name = "asset_tab_nudge_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.NudgeBodyText,
            AnalyticsEventParam.NudgeClickText,
        ),
    )

    /**
     * Shares its parameter set with the nudge click. Only the event name marks the close action.
     */
    data object AssetTabNudgeCloseClick : AnalyticsEvent(
        name = "asset_tab_nudge_close_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.NudgeBodyText,
            AnalyticsEventParam.NudgeClickText,
        ),
    )

    // Network
    data object BottomSheetSelectNetworkClick : AnalyticsEvent(
        name = "bottom_sheet_select_network_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Network,
        ),
    )

    /**
     * Carries TabType like AssetTabSubTabClick, but under its own name "assets_sub_tab_click".
     */
    object AssetsSubTabClick : AnalyticsEvent(
        name = "assets_sub_tab_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.TabType,
        ),
    )

}
