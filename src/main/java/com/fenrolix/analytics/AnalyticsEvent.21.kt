package com.fenrolix.analytics

import com.fenrolix.core.analytics.AnalyticsEventType

// Nested event objects that each pass their event name, type and parameter set to the base class constructor.
sealed class AnalyticsEvent(
    override val eventName: String,
    override val eventType: AnalyticsEventType,
    override val parameters: Set<AnalyticsEventParam> = emptySet()
) : com.fenrolix.core.analytics.AnalyticsEvent {

    /**
     * Parameters are held in a Set, so listing one twice has no effect. setOf keeps insertion
     * order, so reordering the list changes iteration order but not which keys the event declares.
     */
    object UserNpsSubmitClick : AnalyticsEvent(
        eventName = "user_nps_submit_click",
        eventType = AnalyticsEventType.Track,
        parameters = setOf(
            AnalyticsEventParam.NumStars
            , AnalyticsEventParam.RatingCategory
            , AnalyticsEventParam.Comments
            , AnalyticsEventParam.InterviewParticipation
        ),
    )

    /**
     * With no parameters argument the base default of emptySet() applies. This is the same as the
     * explicit emptySet() used by WithdrawFaqClick.
     */
    object UsernameChangeErrorView : AnalyticsEvent(
        eventName = "username_change_error_view",
        eventType = AnalyticsEventType.Screen,
    )

    /**
     * Object names use the VIP capitalisation, but the eventName strings stay lower snake case.
     * Renaming the object leaves the emitted name unchanged.
     */
    object VIPBenefitPageTrialBannerClick : AnalyticsEvent(
        eventName = "vip_benefit_page_trial_banner_click",
        eventType = AnalyticsEventType.Track,
        parameters = setOf(
            AnalyticsEventParam.EventClassification
            , AnalyticsEventParam.VipStatus
        ),
    )

    object VIPBenefitsDetailClick : AnalyticsEvent(
        eventName = "vip_benefits_detail_click",
        eventType = AnalyticsEventType.Track,
        parameters = setOf(
            AnalyticsEventParam.EventClassification
            , AnalyticsEventParam.VipUser
            , AnalyticsEventParam.TotalTradingVolume
            , AnalyticsEventParam.TradingDays
            , AnalyticsEventParam.VipVolumeRequired
            , AnalyticsEventParam.EntryPath
        ),
    )

    /**
     * Every name ending in _view is typed Screen, including this tooltip. Names ending in _click
     * or _button are typed Track, so keep that pairing when adding events.
     */
    object VIPBenefitsTooltipView : AnalyticsEvent(
        eventName = "vip_benefits_tooltip_view",
        eventType = AnalyticsEventType.Screen,
        parameters = setOf(
            AnalyticsEventParam.EventClassification
        ),
    )

    /**
     * This declares exactly the same parameter set as ViewVIPBenefitsClick. Changing one does not
     * change the other.
     */
    object VIPNudgeClick : AnalyticsEvent(
        eventName = "vip_nudge_click",
        eventType = AnalyticsEventType.Track,
        parameters = setOf(
            AnalyticsEventParam.VolumeRecent15days
            , AnalyticsEventParam.UsdtBalance
        ),
    )

    /**
     * This shares its single KycLevel parameter with VerificationOpenButton.
     */
    object VerificationGotoButton : AnalyticsEvent(
        eventName = "verification_goto_button",
        eventType = AnalyticsEventType.Track,
        parameters = setOf(
            AnalyticsEventParam.KycLevel
        ),
    )

    object VerificationOpenButton : AnalyticsEvent(
        eventName = "verification_open_button",
        eventType = AnalyticsEventType.Track,
        parameters = setOf(
            AnalyticsEventParam.KycLevel
        ),
    )

    object ViewAllPositionsClick : AnalyticsEvent(
        eventName = "view_all_positions_click",
        eventType = AnalyticsEventType.Track,
        parameters = setOf(
            AnalyticsEventParam.OrderStatus,
            AnalyticsEventParam.NumOpenPositions,
            AnalyticsEventParam.NumPendingPositions,
            AnalyticsEventParam.TradeType
        ),
    )

    /**
     * A data object gets a toString of just its name, such as "ViewAssetAllocationClick". A plain
     * object prints its class name plus a hash code, so logged text differs between the two kinds.
     */
    data object ViewAssetAllocationClick : AnalyticsEvent(
        eventName = "view_asset_allocation_click",
        eventType = AnalyticsEventType.Track,
        parameters = setOf(
            AnalyticsEventParam.UsdtBalance,
            AnalyticsEventParam.BaseAPR,
            AnalyticsEventParam.ExtraAPR
        ),
    )

    object ViewVIPBenefitsClick : AnalyticsEvent(
        eventName = "view_vip_benefits_click",
        eventType = AnalyticsEventType.Track,
        parameters = setOf(
            AnalyticsEventParam.VolumeRecent15days
            , AnalyticsEventParam.UsdtBalance
        ),
    )

    /**
     * Unlike VIPBenefitsDetailClick, this screen event carries VipTenureDays and has no
     * EventClassification or EntryPath.
     */
    object VipBannerView : AnalyticsEvent(
        eventName = "vip_banner_view",
        eventType = AnalyticsEventType.Screen,
        parameters = setOf(
            AnalyticsEventParam.VipUser
            , AnalyticsEventParam.TotalTradingVolume
            , AnalyticsEventParam.TradingDays
            , AnalyticsEventParam.VipVolumeRequired
            , AnalyticsEventParam.VipTenureDays
        ),
    )

    /**
     * Equality is by identity for both object kinds. Comparing against a data object or a plain
     * object behaves the same.
     */
    data object VipEligibilityCheckClick : AnalyticsEvent(
        eventName = "vip_eligibility_check_click",
        eventType = AnalyticsEventType.Track,
        parameters = setOf(
            AnalyticsEventParam.EventClassification
        ),
    )

    data object WithdrawAddressBookClick : AnalyticsEvent(
        eventName = "withdraw_address_book_click",
        eventType = AnalyticsEventType.Track,
        parameters = setOf(
            AnalyticsEventParam.Network,
        ),
    )

    object WithdrawAddressPageView : AnalyticsEvent(
        eventName = "withdraw_address_page_view",
        eventType = AnalyticsEventType.Screen,
        parameters = setOf(
            AnalyticsEventParam.Currency,
        ),
    )

    data object WithdrawAddressQrScanClick : AnalyticsEvent(
        eventName = "withdraw_address_qr_scan_click",
        eventType = AnalyticsEventType.Track,
        parameters = setOf(
            AnalyticsEventParam.Network,
        ),
    )

    data object WithdrawContinueClick : AnalyticsEvent(
        eventName = "withdraw_continue_click",
        eventType = AnalyticsEventType.Track,
        parameters = setOf(
            AnalyticsEventParam.Network,
        ),
    )

    object WithdrawCryptoClick : AnalyticsEvent(
        eventName = "withdraw_crypto_click",
        eventType = AnalyticsEventType.Track,
        parameters = setOf(
            AnalyticsEventParam.Currency,
        ),
    )

    /**
     * The explicit emptySet() matches the constructor default.
     */
    data object WithdrawFaqClick : AnalyticsEvent(
        eventName = "withdraw_faq_click",
        eventType = AnalyticsEventType.Track,
        parameters = emptySet(),
    )

    data object WithdrawHistoryClick : AnalyticsEvent(
        eventName = "withdraw_history_click",
        eventType = AnalyticsEventType.Track,
        parameters = emptySet(),
    )

    data object WithdrawNetworkClick : AnalyticsEvent(
        eventName = "withdraw_network_click",
        eventType = AnalyticsEventType.Track,
        parameters = setOf(
            AnalyticsEventParam.Network,
        ),
    )

    object WithdrawSelectAssetPageView : AnalyticsEvent(
        eventName = "withdraw_select_asset_page_view",
        eventType = AnalyticsEventType.Screen,
    )

    /**
     * Amount and Currency are shared with WithdrawalRequestSubmittedClick. That later event adds
     * Network and TagMemo.
     */
    object WithdrawalPreviewClick : AnalyticsEvent(
        eventName = "withdrawal_preview_click",
        eventType = AnalyticsEventType.Track,
        parameters = setOf(
            AnalyticsEventParam.Currency
            , AnalyticsEventParam.Amount
        ),
    )

    object WithdrawalRequestSubmittedClick : AnalyticsEvent(
        eventName = "withdrawal_request_submitted_click",
        eventType = AnalyticsEventType.Track,
        parameters = setOf(
            AnalyticsEventParam.Amount
            , AnalyticsEventParam.Network
            , AnalyticsEventParam.TagMemo
            , AnalyticsEventParam.Currency
        ),
    )

    object YourBalanceTooltipClick : AnalyticsEvent(
        eventName = "your_balance_tooltip_click",
        eventType = AnalyticsEventType.Track,
    )

    object YourHoldingsDepositClick : AnalyticsEvent(
        eventName = "your_holdings_deposit_click",
        eventType = AnalyticsEventType.Track,
    )

    /**
     * This has the same parameter set as YourPositionsExpandClick. Only the event name tells
     * holdings and positions apart.
     */
    object YourHoldingsExpandClick : AnalyticsEvent(
        eventName = "your_holdings_expand_click",
        eventType = AnalyticsEventType.Track,
        parameters = setOf(
            AnalyticsEventParam.IsOpen,
            AnalyticsEventParam.TabType
        ),
    )

    object YourHoldingsTooltipClick : AnalyticsEvent(
        eventName = "your_holdings_tooltip_click",
        eventType = AnalyticsEventType.Track,
        parameters = setOf(
            AnalyticsEventParam.TabType
        ),
    )

    /**
     * This lists PositionMode, as YourPositionsManageClick does. ProfitBoostMode is listed only by
     * the manage event.
     */
    data object YourPositionsCloseClick : AnalyticsEvent(
        eventName = "your_positions_close_click",
        eventType = AnalyticsEventType.Track,
        parameters = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.OrderStatus,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.UnRealizedPnL,
            AnalyticsEventParam.UnRealizedPnLPercentage,
            AnalyticsEventParam.FundsInvested,
            AnalyticsEventParam.PositionOpenType,
            AnalyticsEventParam.PositionMode
        ),
    )

    object YourPositionsExpandClick : AnalyticsEvent(
        eventName = "your_positions_expand_click",
        eventType = AnalyticsEventType.Track,
        parameters = setOf(
            AnalyticsEventParam.IsOpen,
            AnalyticsEventParam.TabType
        ),
    )

    data object YourPositionsManageClick : AnalyticsEvent(
        eventName = "your_positions_manage_click",
        eventType = AnalyticsEventType.Track,
        parameters = setOf(
            AnalyticsEventParam.ListOrder,
            AnalyticsEventParam.ManageType,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.FundsInvested,
            AnalyticsEventParam.Quantity,
            AnalyticsEventParam.EntryPrice,
            AnalyticsEventParam.LiquidationPrice,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.PositionMode,
            AnalyticsEventParam.ProfitBoostMode
        ),
    )

    object YourPositionsTradeClick : AnalyticsEvent(
        eventName = "your_positions_trade_click",
        eventType = AnalyticsEventType.Track,
    )

    /**
     * Because the class is sealed, a when over AnalyticsEvent without an else branch must name
     * every object here. Adding or removing an object changes which branches are required.
     */
    object MarketTabView : AnalyticsEvent(
        eventName = "market_tab_view",
        eventType = AnalyticsEventType.Screen,
        parameters = setOf(
            AnalyticsEventParam.TradeType
            , AnalyticsEventParam.FlashAirdrop
        ),
    )

}
