package com.fenrolix.analytics

import com.fenrolix.core.analytics.AnalyticsEventType

/**
 * Each event is one singleton whose name is the string sent, not the Kotlin object name. The
 * params set lists the keys the event carries; because it is a Set, a key listed twice counts
 * once, and setOf keeps the order in which keys are written. Events with no params fall back to
 * the empty default.
 */
sealed class AnalyticsEvent(
    override val name: String,
    override val type: AnalyticsEventType,
    override val params: Set<AnalyticsEventParam> = emptySet()
) : com.fenrolix.core.analytics.AnalyticsEvent {
    data object AddressBookNetworkClick : AnalyticsEvent(
        name = "address_book_network_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Currency,
            AnalyticsEventParam.Network,
            AnalyticsEventParam.ListOrder,
            AnalyticsEventParam.Whitelisted
        )
    )

    /**
     * This is a Screen event, like the other page and sheet views here, while clicks use Track.
     */
    data object AddressBookPageView : AnalyticsEvent(
        name = "address_book_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.NumAddress,
            AnalyticsEventParam.Whitelisted
        )
    )

    /**
     * This event takes the same keys as AddressBookNetworkClick plus EventLocation.
     */
    data object AddressBookSelectClick : AnalyticsEvent(
        name = "address_book_select_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Currency,
            AnalyticsEventParam.Network,
            AnalyticsEventParam.ListOrder,
            AnalyticsEventParam.Whitelisted
        )
    )

    /**
     * This is a plain object, not a data object, so its toString gives the class name plus an
     * identity hash instead of just "AddressCopied". Equality works the same either way because
     * there is only one instance.
     */
    object AddressCopied : AnalyticsEvent(
        name = "address_copied",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Currency,
            AnalyticsEventParam.Network,
            AnalyticsEventParam.IsButton
        )
    )

    /**
     * This event has no params argument, so it uses the emptySet default.
     */
    data object AdjustLeverageBottomSheetView : AnalyticsEvent(
        name = "adjust_leverage_bottom_sheet_view",
        type = AnalyticsEventType.Screen
    )

    data object AdjustLeverageConfirmClick : AnalyticsEvent(
        name = "adjust_leverage_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.AdjustLeverage
        )
    )

    data object AdjustLeverageKeyboardClick : AnalyticsEvent(
        name = "adjust_leverage_keyboard_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol
        )
    )

    data object AdjustLeverageRangeClick : AnalyticsEvent(
        name = "adjust_leverage_range_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.LeverageOption
        )
    )

    data object AdjustLeverageUpdownClick : AnalyticsEvent(
        name = "adjust_leverage_updown_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side
        )
    )

    object AirdropClaimPageView : AnalyticsEvent(
        name = "airdrop_claim_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.ChallengeStartDate,
            AnalyticsEventParam.ChallengeEndDate,
            AnalyticsEventParam.AirdropStatus
        )
    )

    object AirdropClaimSymbolChipClick : AnalyticsEvent(
        name = "airdrop_claim_symbol_chip_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.NumChips
        )
    )

    object AirdropDepositNowClick : AnalyticsEvent(
        name = "airdrop_deposit_now_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol
        )
    )

    /**
     * An empty setOf() is equivalent to leaving out params and using the emptySet default.
     */
    object AirdropPageIdentityVerificationView : AnalyticsEvent(
        name = "airdrop_page_identity_verification_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
        )
    )

    object AirdropRegisterClick : AnalyticsEvent(
        name = "airdrop_register_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol
        )
    )

    object AirdropSpecialChipClaimClick : AnalyticsEvent(
        name = "airdrop_special_chip_claim_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.ButtonName
        )
    )

    object AirdropViewResultsClick : AnalyticsEvent(
        name = "airdrop_view_results_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.Amount
        )
    )

    data object AllSelectionsTopMoversIntervalClick : AnalyticsEvent(
        name = "all_selections_top_movers_interval_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.TimeInterval
        )
    )

    object AlmostVIPNudgeView : AnalyticsEvent(
        name = "almost_vip_nudge_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.VolumeRecent15days,
            AnalyticsEventParam.UsdtBalance
        )
    )

    object AppPushClick : AnalyticsEvent(
        name = "app_push_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.PushTitle,
            AnalyticsEventParam.PushBody
        )
    )

    data object AppsflyerIdMap : AnalyticsEvent(
        name = "appsflyer_id_map",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.AppsflyerId
        )
    )

    /**
     * An empty setOf() behaves the same as omitting params.
     */
    data object AprChangeClick : AnalyticsEvent(
        name = "apr_change_click",
        type = AnalyticsEventType.Track,
        params = setOf(
        )
    )

    data object AprInfoClick : AnalyticsEvent(
        name = "apr_info_click",
        type = AnalyticsEventType.Track,
        params = setOf(
        )
    )

    /**
     * The sent name does not match the object name. Renaming the object leaves the logged name as
     * it is, while editing the string changes what is logged.
     */
    data object AssetPageLeaderboardClick : AnalyticsEvent(
        name = "weekly_leaderboard_click",
        type = AnalyticsEventType.Track
    )

    /**
     * This event has no params argument, so it uses the emptySet default.
     */
    object AssetPageView : AnalyticsEvent(
        name = "asset_page_view",
        type = AnalyticsEventType.Screen
    )

    /**
     * This event takes the same keys as AssetTabBannerView plus EventType. Order does not affect
     * set equality.
     */
    object AssetTabBannerClick : AnalyticsEvent(
        name = "asset_tab_banner_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ReferralUser,
            AnalyticsEventParam.ImageName,
            AnalyticsEventParam.FileName,
            AnalyticsEventParam.EventType
        )
    )

    object AssetTabBannerView : AnalyticsEvent(
        name = "asset_tab_banner_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.ImageName,
            AnalyticsEventParam.FileName,
            AnalyticsEventParam.ReferralUser
        )
    )

    object AssetTabBottomBannerClick : AnalyticsEvent(
        name = "asset_tab_bottom_banner_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ReferralUser,
            AnalyticsEventParam.EventType
        )
    )

    object AssetTabBottomBannerView : AnalyticsEvent(
        name = "asset_tab_bottom_banner_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.ReferralUser,
            AnalyticsEventParam.EventType
        )
    )

    object AssetTabChartClick : AnalyticsEvent(
        name = "asset_tab_chart_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.TotalBalance
        )
    )

    /**
     * Both Amount and AmountUSDT are declared, so a caller can send the amount alongside its USDT
     * value.
     */
    object AssetTabCurrencyBottomSheetConvertClick : AnalyticsEvent(
        name = "asset_tab_currency_bottom_sheet_convert_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Currency,
            AnalyticsEventParam.Amount,
            AnalyticsEventParam.AmountUSDT
        )
    )

}
