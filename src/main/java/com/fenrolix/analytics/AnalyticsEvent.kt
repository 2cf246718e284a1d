/*
 * Defines the app's catalogue of analytics events. Each event is a singleton that fixes three
 * things: an event name string, an AnalyticsEventType of Track or Screen, and the set of
 * AnalyticsEventParam keys it declares. The sealed base class passes those three constructor
 * values straight into the properties it overrides from the core AnalyticsEvent interface, so
 * every event below is immutable and needs no setup or call order before use. Code elsewhere picks
 * one of these objects and hands it to whatever consumes the core interface; nothing in this file
 * sends, records or validates values. Parameter keys are written either fully qualified or as bare
 * names through the star import of AnalyticsEventParam, and both spellings refer to the same
 * members.
 */
package com.fenrolix.analytics

import com.fenrolix.core.analytics.AnalyticsEventType
import com.fenrolix.analytics.AnalyticsEventParam.*

/**
 * Every event in this file subclasses this sealed type, so a `when` over AnalyticsEvent must cover
 * each one. Leaving out params declares no parameters, the same as passing emptySet().
 */
sealed class AnalyticsEvent(
    override val name: String,
    override val type: AnalyticsEventType,
    override val params: Set<AnalyticsEventParam> = emptySet(),
) : com.fenrolix.core.analytics.AnalyticsEvent {

    // Being a data object, its toString returns the bare name AccountProfileClick. Plain objects
    // such as AccountPageView instead print the class name plus a hash. It declares VipStatus,
    // TopPnl and UserName, and setOf keeps that written order when the set is iterated.
    data object AccountProfileClick : AnalyticsEvent(
        name = "account_profile_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.VipStatus,
            AnalyticsEventParam.TopPnl,
            AnalyticsEventParam.UserName,
        ),
    )

    // NumSparks is the only declared key, the same single key that AvailableSparksClick and
    // ChallengeTabEarnSparkClick declare.
    data object AccountTabEarnSparkClick : AnalyticsEvent(
        name = "account_tab_earn_spark_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.NumSparks,
        ),
    )

    // Screen event declaring GracePeriodFlag, VipStatus and SparkFlag. The blank line before the
    // closing parenthesis has no effect on the call.
    object AccountPageView : AnalyticsEvent(
        name = "account_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.GracePeriodFlag,
            AnalyticsEventParam.VipStatus,
            AnalyticsEventParam.SparkFlag,
        ),

    )

    // Leaves out params, so the constructor default emptySet() applies and the event declares no
    // keys.
    object AddFundsBottomSheetView : AnalyticsEvent(
        name = "add_funds_bottom_sheet_view",
        type = AnalyticsEventType.Screen,
    )

    // Passes emptySet() explicitly, which gives the same result as leaving params out as
    // AddFundsBottomSheetView does.
    object AddFundsConvertClick : AnalyticsEvent(
        name = "add_funds_convert_click",
        type = AnalyticsEventType.Track,
        params = emptySet(),
    )

    // Same empty key set as AddFundsConvertClick, so the two events differ only in their name
    // strings.
    object AddFundsDepositClick : AnalyticsEvent(
        name = "add_funds_deposit_click",
        type = AnalyticsEventType.Track,
        params = emptySet(),
    )

    // Declares EnoughBalance together with Symbol and TradeType, while the other AddFunds events
    // declare no keys.
    object AddFundsClick : AnalyticsEvent(
        name = "add_funds_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EnoughBalance,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TradeType,
        ),
    )

    // EventClassification is the sole key, the same single-key pattern used by PnlHistoryClick and
    // PositionHistoryClick.
    object AccountPageVIPBenefitClick : AnalyticsEvent(
        name = "account_page_vip_benefit_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventClassification,
        ),
    )

    // Declares the same single EventClassification key as AccountPageVIPBenefitClick.
    object AccountPageReferralBenefitClick : AnalyticsEvent(
        name = "account_page_referral_benefit_click",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.EventClassification,
        ),
    )

    // No params argument, so the event falls back to the empty default set.
    object AccountPageHistoryBottomSheetView : AnalyticsEvent(
        name = "account_page_history_bottom_sheet_view",
        type = AnalyticsEventType.Screen,
    )

    // KycLevel is its only key. VerificationGotoButton and VerificationOpenButton declare exactly
    // the same one.
    object AccountPageIdentityVerificationView : AnalyticsEvent(
        name = "account_page_identity_verification_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.KycLevel,
        ),
    )

    object AccountPageOpenSourceLicensesView : AnalyticsEvent(
        name = "account_page_open_source_licenses_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.EventClassification,
            AnalyticsEventParam.CloseAccountPopupType,
        ),
    )

    // Declares no keys. The popup and confirm steps of account closing, CloseAccountPopupView and
    // CloseAccountConfirmCLICK, each declare EventClassification.
    object AccountPageCloseAccountView : AnalyticsEvent(
        name = "account_page_close_account_view",
        type = AnalyticsEventType.Screen,
    )

    // Interval is the only key here. The leaderboard share and download events pair Interval with
    // Ranking.
    object AccountPageLeaderboardClick : AnalyticsEvent(
        name = "account_page_leaderboard_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Interval,
        ),
    )

    // Adds AddAmount and Percentage to the four keys the AddPosition events share: Symbol, Side,
    // Leverage and OrderByToken.
    data object AddPositionPercentageClick : AnalyticsEvent(
        name = "add_position_percentage_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.OrderByToken,
            AnalyticsEventParam.AddAmount,
            AnalyticsEventParam.Percentage,
        ),
    )

    // Declares exactly the four shared AddPosition keys, the same set as
    // AddPositionMethodConfirmClick and AddPositionMethodClick.
    data object AddPositionMethodSelectClick : AnalyticsEvent(
        name = "add_position_method_select_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.OrderByToken,
        ),
    )

    // Same key set as AddPositionMethodSelectClick, so only the name string separates the two
    // events.
    data object AddPositionMethodConfirmClick : AnalyticsEvent(
        name = "add_position_method_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.OrderByToken,
        ),
    )

    // Third event in the group that declares just the base four AddPosition keys.
    data object AddPositionMethodClick : AnalyticsEvent(
        name = "add_position_method_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.OrderByToken,
        ),
    )

    // Adds AddAmount to the base four keys. Unlike AddPositionPercentageClick, it does not declare
    // Percentage.
    data object AddPositionReviewClick : AnalyticsEvent(
        name = "add_position_review_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.OrderByToken,
            AnalyticsEventParam.AddAmount,
        ),
    )

    // Lists Side before Symbol, unlike its siblings. Set membership ignores order, but setOf
    // iterates in the written order. Each Estimated key is paired with an Existing key for
    // position amount, liquidation price and entry price, giving ten keys in all.
    data object AddPositionConfirmClick : AnalyticsEvent(
        name = "add_position_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.OrderByToken,
            AnalyticsEventParam.EstimatedPositionAmount,
            AnalyticsEventParam.ExistingPositionAmount,
            AnalyticsEventParam.EstimatedLiquidationPrice,
            AnalyticsEventParam.ExistingLiquidationPrice,
            AnalyticsEventParam.EstimatedEntryPrice,
            AnalyticsEventParam.ExistingEntryPrice,
        ),
    )

    // Declares MessageText on top of the base four AddPosition keys.
    data object AddPositionErrorMessageView : AnalyticsEvent(
        name = "add_position_error_message_view",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.OrderByToken,
            AnalyticsEventParam.MessageText,
        ),
    )

    // Declares only EventLocation. The other address-book events add currency, network or
    // whitelist keys.
    data object AddressBookClick : AnalyticsEvent(
        name = "address_book_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
        ),
    )

    // Adds Whitelisted to the EventLocation key that AddressBookClick declares.
    data object AddressBookAddClick : AnalyticsEvent(
        name = "address_book_add_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Whitelisted,
        ),
    )

    // The only address-book event that declares IsNew, which it pairs with Currency and Network.
    data object AddressBookConfirmClick : AnalyticsEvent(
        name = "address_book_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Currency,
            AnalyticsEventParam.Network,
            AnalyticsEventParam.IsNew,
        ),
    )

    // Five keys: NumAddress and ListOrder together with Currency, Network and Whitelisted.
    data object AddressBookDeleteClick : AnalyticsEvent(
        name = "address_book_delete_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Currency,
            AnalyticsEventParam.Network,
            AnalyticsEventParam.NumAddress,
            AnalyticsEventParam.ListOrder,
            AnalyticsEventParam.Whitelisted,
        ),
    )

    // Written without trailing commas. Kotlin accepts either form, so this set equals one written
    // with them.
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

    // Screen event declaring NumAddress and Whitelisted, two keys that AddressBookDeleteClick also
    // declares.
    data object AddressBookPageView : AnalyticsEvent(
        name = "address_book_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.NumAddress,
            AnalyticsEventParam.Whitelisted
        )
    )

    // Declares the keys of AddressBookNetworkClick plus EventLocation, five in all.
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

    // Declares Currency, Network and IsButton. DestinationTagCopied declares the first two without
    // IsButton.
    object AddressCopied : AnalyticsEvent(
        name = "address_copied",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Currency,
            AnalyticsEventParam.Network,
            AnalyticsEventParam.IsButton
        )
    )

    // Has no params argument, so the empty default applies. The AdjustLeverage events that follow
    // each declare Symbol.
    data object AdjustLeverageBottomSheetView : AnalyticsEvent(
        name = "adjust_leverage_bottom_sheet_view",
        type = AnalyticsEventType.Screen
    )

    // Declares Symbol plus AdjustLeverage.
    data object AdjustLeverageConfirmClick : AnalyticsEvent(
        name = "adjust_leverage_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.AdjustLeverage
        )
    )

    // Declares Symbol as its only key.
    data object AdjustLeverageKeyboardClick : AnalyticsEvent(
        name = "adjust_leverage_keyboard_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol
        )
    )

    // Declares Symbol plus LeverageOption.
    data object AdjustLeverageRangeClick : AnalyticsEvent(
        name = "adjust_leverage_range_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.LeverageOption
        )
    )

    // Declares Symbol plus Side.
    data object AdjustLeverageUpdownClick : AnalyticsEvent(
        name = "adjust_leverage_updown_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side
        )
    )

    // Screen event declaring Symbol, AirdropStatus, and the ChallengeStartDate and
    // ChallengeEndDate keys that the challenge events also use.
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

    // Declares Symbol and NumChips.
    object AirdropClaimSymbolChipClick : AnalyticsEvent(
        name = "airdrop_claim_symbol_chip_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.NumChips
        )
    )

    // Declares Symbol only.
    object AirdropDepositNowClick : AnalyticsEvent(
        name = "airdrop_deposit_now_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol
        )
    )

    // setOf() with no arguments yields an empty set, so this is the same as leaving params out.
    object AirdropPageIdentityVerificationView : AnalyticsEvent(
        name = "airdrop_page_identity_verification_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
        )
    )

    // Declares Symbol only, like AirdropDepositNowClick.
    object AirdropRegisterClick : AnalyticsEvent(
        name = "airdrop_register_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol
        )
    )

    // Declares Symbol and ButtonName.
    object AirdropSpecialChipClaimClick : AnalyticsEvent(
        name = "airdrop_special_chip_claim_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.ButtonName
        )
    )

    // Declares Symbol, Side, Leverage and Amount.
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

    // Declares TimeInterval. TopMoversIntervalClick declares CurrentInterval instead.
    data object AllSelectionsTopMoversIntervalClick : AnalyticsEvent(
        name = "all_selections_top_movers_interval_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.TimeInterval
        )
    )

    // Declares VolumeRecent15days and UsdtBalance, the same pair that VIPNudgeClick and
    // ViewVIPBenefitsClick declare.
    object AlmostVIPNudgeView : AnalyticsEvent(
        name = "almost_vip_nudge_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.VolumeRecent15days,
            AnalyticsEventParam.UsdtBalance
        )
    )

    // Declares PushTitle and PushBody.
    object AppPushClick : AnalyticsEvent(
        name = "app_push_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.PushTitle,
            AnalyticsEventParam.PushBody
        )
    )

    // AppsflyerId is the single declared key.
    data object AppsflyerIdMap : AnalyticsEvent(
        name = "appsflyer_id_map",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.AppsflyerId
        )
    )

    // An empty setOf(), so the event declares no keys.
    data object AprChangeClick : AnalyticsEvent(
        name = "apr_change_click",
        type = AnalyticsEventType.Track,
        params = setOf(
        )
    )

    // Also an empty setOf(), the same as AprChangeClick.
    data object AprInfoClick : AnalyticsEvent(
        name = "apr_info_click",
        type = AnalyticsEventType.Track,
        params = setOf(
        )
    )

    data object AssetPageLeaderboardClick : AnalyticsEvent(
        name = "weekly_leaderboard_click",
        type = AnalyticsEventType.Track
    )

    // Screen event with no params argument, so it uses the empty default.
    object AssetPageView : AnalyticsEvent(
        name = "asset_page_view",
        type = AnalyticsEventType.Screen
    )

    // Declares ReferralUser, ImageName, FileName and EventType. The matching AssetTabBannerView
    // leaves out EventType.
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

    // Declares AssetTabBannerClick's keys minus EventType, written in a different order. Order
    // does not change membership.
    object AssetTabBannerView : AnalyticsEvent(
        name = "asset_tab_banner_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.ImageName,
            AnalyticsEventParam.FileName,
            AnalyticsEventParam.ReferralUser
        )
    )

    // Declares ReferralUser and EventType, the same two keys as AssetTabBottomBannerView.
    object AssetTabBottomBannerClick : AnalyticsEvent(
        name = "asset_tab_bottom_banner_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ReferralUser,
            AnalyticsEventParam.EventType
        )
    )

    // Screen counterpart of AssetTabBottomBannerClick, with the same two keys.
    object AssetTabBottomBannerView : AnalyticsEvent(
        name = "asset_tab_bottom_banner_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.ReferralUser,
            AnalyticsEventParam.EventType
        )
    )

    // Declares TotalBalance only.
    object AssetTabChartClick : AnalyticsEvent(
        name = "asset_tab_chart_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.TotalBalance
        )
    )

    // Declares EventLocation, Currency, Amount and AmountUSDT, the set shared with the Deposit,
    // Withdraw and Recurring bottom-sheet clicks.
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

    // Declares EventLocation only, like each of the biometric events.
    object BiometricSignOutClick : AnalyticsEvent(
        name = "biometric_sign_out_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
        ),
    )

    // Also EventLocation only. The biometric events differ only by name.
    object BiometricUnlockClick : AnalyticsEvent(
        name = "biometric_unlock_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
        ),
    )

    // EventLocation only, matching the other three biometric events.
    object BiometricInitialTry : AnalyticsEvent(
        name = "biometric_initial_try",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
        ),
    )

    // Declares DeviceId and PrexInstallationId.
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

    // Declares Symbol, Quantity, TriggerPrice and OrderStatus, the same four keys as
    // PendingOrderPageView.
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

    // Declares NumSparks only.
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

    // Declares EventClassification and VipStatus. The confirm step that follows drops VipStatus.
    data object BonusConvertToUsdtClick : AnalyticsEvent(
        name = "bonus_convert_to_usdt_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventClassification,
            AnalyticsEventParam.VipStatus,
        ),
    )

    // Declares EventClassification only.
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

    // Same four keys as the convert bottom-sheet click: EventLocation, Currency, Amount and
    // AmountUSDT.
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

    // Same four keys as the deposit variant above.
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

    // Fourth bottom-sheet click with the same four keys.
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

    // Screen event that declares ListOrder where the bottom-sheet clicks declare EventLocation. It
    // keeps Currency, Amount and AmountUSDT.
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

    // Declares TabType only. AssetsSubTabClick declares the same single key under a different name
    // string.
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

    // No params argument, so the event declares no keys.
    object AssetTabPositionHistoryClick : AnalyticsEvent(
        name = "asset_tab_position_history_click",
        type = AnalyticsEventType.Track,
    )

    // Declares Symbol, UnitPrice, OrderStatus and the two counts NumOpenPositions and
    // NumPendingPositions.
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

    // Declares NudgeBodyText and NudgeClickText, the same pair as AssetTabNudgeView and
    // AssetTabNudgeCloseClick.
    data object AssetTabNudgeClick : AnalyticsEvent(
        name = "asset_tab_nudge_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.NudgeBodyText,
            AnalyticsEventParam.NudgeClickText,
        ),
    )

    // Same nudge text pair as the asset tab nudge view and click.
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

    // Declares TabType only, like AssetTabSubTabClick.
    object AssetsSubTabClick : AnalyticsEvent(
        name = "assets_sub_tab_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.TabType,
        ),
    )


    // Declares SymbolCategory and EventLocation. Each CategoryPage event in this file declares
    // both.
    object CategoryPageView : AnalyticsEvent(
        name = "category_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.SymbolCategory,
            AnalyticsEventParam.EventLocation
        )
    )

    // Adds Symbol to the two category keys.
    object CategoryPageSymbolClick : AnalyticsEvent(
        name = "category_page_symbol_click",
        type = AnalyticsEventType.Track,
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
        name = "category_page_type_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.SymbolCategory,
            AnalyticsEventParam.EventLocation
        )
    )

    /**
     * Sorting icon click on the category page
     */
    object CategoryPageSortingClick : AnalyticsEvent(
        name = "category_page_sorting_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.FilterType,
            AnalyticsEventParam.SymbolCategory,
            AnalyticsEventParam.EventLocation,
        )
    )

    // Declares ChallengeName, ChallengeStatus, ChallengeStartDate and ChallengeEndDate.
    // ChallengeViewMyRankClick, ChallengeSeeResultsClick and NewListingChallengeRegisterClick
    // declare the same four.
    object ChallengeRegisterClick : AnalyticsEvent(
        name = "challenge_register_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ChallengeName,
            AnalyticsEventParam.ChallengeStatus,
            AnalyticsEventParam.ChallengeStartDate,
            AnalyticsEventParam.ChallengeEndDate
        )
    )

    // Same four challenge keys as ChallengeRegisterClick.
    object ChallengeViewMyRankClick : AnalyticsEvent(
        name = "challenge_view_my_rank_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ChallengeName,
            AnalyticsEventParam.ChallengeStatus,
            AnalyticsEventParam.ChallengeStartDate,
            AnalyticsEventParam.ChallengeEndDate
        )
    )

    // Same four challenge keys again, so only the name string differs.
    object ChallengeSeeResultsClick : AnalyticsEvent(
        name = "challenge_see_results_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ChallengeName,
            AnalyticsEventParam.ChallengeStatus,
            AnalyticsEventParam.ChallengeStartDate,
            AnalyticsEventParam.ChallengeEndDate
        )
    )

    // Declares ChallengeType only.
    object ChallengeTabEventTypeClick : AnalyticsEvent(
        name = "challenge_tab_event_type_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ChallengeType,
        )
    )

    /**
     * Clicking on [Earn more sparks] card in Challenge tab
     */
    data object ChallengeTabEarnSparkClick : AnalyticsEvent(
        name = "challenge_tab_earn_spark_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.NumSparks)
    )

    /**
     * Scrolling card horizontally among a few available challenge cards
     */
    object ChallengeCardSwipe : AnalyticsEvent(
        name = "challenge_card_swipe",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.NumOfChallenges)
    )

    // Declares Symbol, ChartDisplayMode, EventLocation and TradeType.
    object ChartScreenExpandClick : AnalyticsEvent(
        name = "chart_screen_expand_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.ChartDisplayMode,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.TradeType
        )
    )

    // Adds CurrentOrientation and omits TradeType compared with ChartScreenExpandClick. The result
    // is the same set as ChartDisplayRotateClick.
    object ChartReloadClick : AnalyticsEvent(
        name = "chart_reload_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.ChartDisplayMode,
            AnalyticsEventParam.CurrentOrientation,
            AnalyticsEventParam.EventLocation
        )
    )

    // Declares EventLocation and LoadingTime.
    object ChartWebViewLoaded : AnalyticsEvent(
        name = "chart_webview_loaded",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.LoadingTime
        )
    )

    // Same four keys as ChartReloadClick, written in the same order.
    object ChartDisplayRotateClick : AnalyticsEvent(
        name = "chart_display_rotate_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.ChartDisplayMode,
            AnalyticsEventParam.CurrentOrientation,
            AnalyticsEventParam.EventLocation
        )
    )
    // Declares ChartShow and KeyboardShow with Symbol and EventLocation. The missing blank line
    // and the absent space before the colon are layout only.
    object ChartToggleClick: AnalyticsEvent(
        name = "chart_toggle_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ChartShow,
            AnalyticsEventParam.KeyboardShow,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.EventLocation
        )
    )

    // Declares ChartDisplayMode, Symbol and EventLocation.
    object ChartDisplayModeInfoClick: AnalyticsEvent(
        name = "chart_display_mode_info_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ChartDisplayMode,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.EventLocation
        )
    )

    // Adds IsExpanded to the three keys of ChartDisplayModeInfoClick.
    object ChartDisplayModeClick : AnalyticsEvent(
        name = "chart_display_mode_click",
        type = AnalyticsEventType.Track,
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
        name = "close_account_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventClassification
        )
    )

    /**
     * [Account] Display Close Your Account Popup
     */
    object CloseAccountPopupView : AnalyticsEvent(
        name = "close_account_popup_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.EventClassification
        )
    )

    /**
     * [Account] Confirm Close Your Account
     */
    object CloseAccountConfirmCLICK : AnalyticsEvent(
        name = "close_account_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventClassification
        )
    )

    /**
     * [Account] Display “Check your email” page
     */
    object CheckYourEmailPageView : AnalyticsEvent(
        name = "check_your_email_page_view",
        type = AnalyticsEventType.Screen
    )

    /**
     * Positions Click - Close all
     */
    object CloseAllClick : AnalyticsEvent(
        name = "close_all_click",
        type = AnalyticsEventType.Track,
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
        name = "close_all_confirm_click",
        type = AnalyticsEventType.Track,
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
        name = "close_all_confirm_toggle_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.IsRequireConfirm)
    )

    /**
     * Close All execute Prompt option
     */
    object CloseAllPromptOptionClick : AnalyticsEvent(
        name = "close_all_prompt_option_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.IsRequireConfirm)
    )

    /**
     * Click Try again in Close All fail pop up
     */
    data object CloseAllFailPopupTryAgainClick : AnalyticsEvent(
        name = "close_all_fail_pop_up_try_again_click",
        type = AnalyticsEventType.Track,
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
        name = "close_all_fail_pop_up_view",
        type = AnalyticsEventType.Screen,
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
        name = "close_all_trades_cancel_click",
        type = AnalyticsEventType.Track
    )

    /**
     * Close All Trades pop-up View my orders click
     */
    data object CloseAllTradesViewOrdersClick : AnalyticsEvent(
        name = "close_all_trades_view_orders_click",
        type = AnalyticsEventType.Track
    )

    /**
     * Close Custom Amount tab click
     */
    data object CloseCustomAmountTabClick : AnalyticsEvent(
        name = "close_custom_amount_tab_click",
        type = AnalyticsEventType.Track,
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
        name = "close_custom_amount_click",
        type = AnalyticsEventType.Track,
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


    // Bare names such as Symbol and CurrentPrice resolve through the star import of
    // AnalyticsEventParam. They are the same keys that earlier events write fully qualified.
    object ClosePositionClick : AnalyticsEvent(
        name = "close_position_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            Symbol,
            CurrentPrice,
            UnRealizedPnL,
            UnRealizedPnLPercentage,
            Quantity
        ),
    )

    // Declares ClosePositionClick's five keys plus EventLocation.
    object ClosePositionPageView : AnalyticsEvent(
        name = "close_position_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            Symbol,
            CurrentPrice,
            UnRealizedPnL,
            UnRealizedPnLPercentage,
            Quantity,
            EventLocation
        ),
    )

    // Screen event with no params argument.
    object ClosingPriceErrorMsgToastView : AnalyticsEvent(
        name = "closing_price_error_msg_toast_view",
        type = AnalyticsEventType.Screen,
    )

    // Declares ReferralCode only, written as a bare name through the star import.
    object CompleteSignUpClick : AnalyticsEvent(
        name = "complete_sign_up_click",
        type = AnalyticsEventType.Track,
        params = setOf(ReferralCode),
    )


    // Declares Symbol and AverageCost, the same pair as AverageCostClick,
    // StartUpdateAverageCostClick and UpdateAverageCostClick.
    data object ConfirmAverageCostClick : AnalyticsEvent(
        name = "confirm_average_cost_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            Symbol,
            AverageCost,
        ),
    )

    // Declares Currency, Amount and Fee.
    object ConfirmWithdrawalConfirmationClick : AnalyticsEvent(
        name = "confirm_withdrawal_confirmation_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            Currency,
            Amount,
            Fee
        ),
    )

    // No params argument, so the key set is empty.
    object ConfirmWithdrawalVerificationClick : AnalyticsEvent(
        name = "confirm_withdrawal_verification_click",
        type = AnalyticsEventType.Track,
    )

    // Declares EventName and EventTs, which EconomicEventExpandClick also declares.
    // ScheduleOrderClick adds EventLocation to the pair.
    data object ContinueToScheduleOrderClick : AnalyticsEvent(
        name = "continue_to_schedule_order_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            EventName,
            EventTs
        ),
    )

    // Declares FromCurrency, ToCurrency, ConvertOptionType, ListOrder and SearchWord.
    object ConversionCurrencyOptionClick : AnalyticsEvent(
        name = "conversion_currency_option_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            FromCurrency,
            ToCurrency,
            ConvertOptionType,
            ListOrder,
            SearchWord
        ),
    )

    // Declares FromCurrency, ToCurrency and IsSameDirection.
    object ConversionCurrencySwitchClick : AnalyticsEvent(
        name = "conversion_currency_switch_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            FromCurrency,
            ToCurrency,
            IsSameDirection
        ),
    )

    // Declares Percentage, FromCurrency and ConvertibleBalance.
    object ConversionPercentClick : AnalyticsEvent(
        name = "conversion_percent_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            Percentage,
            FromCurrency,
            ConvertibleBalance,
        ),
    )

    // Declares FromCurrency, ToCurrency, FromAmount and ToAmount, the set that
    // ConversionRefreshClick and ConvertOnConversionPageClick share.
    object ConversionPreviewClick : AnalyticsEvent(
        name = "conversion_preview_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            FromCurrency,
            ToCurrency,
            FromAmount,
            ToAmount
        ),
    )

    // Same four conversion keys as ConversionPreviewClick. The trailing comma does not change the
    // set.
    object ConversionRefreshClick : AnalyticsEvent(
        name = "conversion_refresh_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            FromCurrency,
            ToCurrency,
            FromAmount,
            ToAmount,
        ),
    )

    // No params argument, so no keys.
    object ConvertClick : AnalyticsEvent(
        name = "convert_click",
        type = AnalyticsEventType.Track,
    )

    // Screen event with the four conversion keys in a different written order. It is equal as a
    // set to the click events.
    object ConvertConfirmBottomSheetView : AnalyticsEvent(
        name = "convert_confirm_bottom_sheet_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            FromCurrency,
            FromAmount,
            ToCurrency,
            ToAmount,
        ),
    )

    // Same four conversion keys as ConversionPreviewClick.
    object ConvertOnConversionPageClick : AnalyticsEvent(
        name = "convert_on_conversion_page_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            FromCurrency,
            ToCurrency,
            FromAmount,
            ToAmount
        ),
    )

    // Declares FromCurrency only.
    object ConvertPageView : AnalyticsEvent(
        name = "convert_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            FromCurrency
        ),
    )

    // Declares EventLocation and FromRoute.
    object CostSavingsBannerClick : AnalyticsEvent(
        name = "cost_savings_banner_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            EventLocation,
            FromRoute,
        ),
    )

    // Declares Date, DailyEarning and AprList. The bare name Date is the AnalyticsEventParam
    // member brought in by the star import.
    object DailyEarnCheckOpenClick : AnalyticsEvent(
        name = "daily_earn_check_open_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            Date,
            DailyEarning,
            AprList,
        ),
    )

    // Declares KycCompleted and BannerText.
    object DepositBannerClick : AnalyticsEvent(
        name = "deposit_banner_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            KycCompleted,
            BannerText,
        ),
    )

    // Declares Currency only. DepositCloseIconClick has the same key, so only the names differ.
    object DepositCloseButtonClick : AnalyticsEvent(
        name = "deposit_close_button_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            Currency,
        ),
    )

    // Same single Currency key as DepositCloseButtonClick.
    object DepositCloseIconClick : AnalyticsEvent(
        name = "deposit_close_icon_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            Currency,
        ),
    )

    // Screen event declaring Currency only.
    object DepositCryptoBottomSheetView : AnalyticsEvent(
        name = "deposit_crypto_bottom_sheet_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            Currency
        ),
    )

    // Declares EventLocation only.
    object DepositCryptoClick : AnalyticsEvent(
        name = "deposit_crypto_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            EventLocation,
        ),
    )

    // Declares Currency, ListOrder, SearchWord, Highlights and IsRecommended.
    object DepositCryptoCurrencyClick : AnalyticsEvent(
        name = "deposit_crypto_currency_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            Currency,
            ListOrder,
            SearchWord,
            Highlights,
            IsRecommended,
        ),
    )

    // Declares Currency only.
    object DepositFaqClick : AnalyticsEvent(
        name = "deposit_faq_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            Currency,
        ),
    )

    // Declares EventLocation and Currency.
    object DepositHistoryClick : AnalyticsEvent(
        name = "deposit_history_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            EventLocation,
            Currency
        ),
    )

    // Declares Network, Currency and NetworkStatus.
    object DepositNetworkOpenClick : AnalyticsEvent(
        name = "deposit_network_open_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            Network,
            Currency,
            NetworkStatus
        ),
    )

    // Declares RecommendedSymbols only.
    object DepositSelectAssetPageView : AnalyticsEvent(
        name = "deposit_select_asset_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            RecommendedSymbols
        ),
    )

    // Declares RemainingTime, StripBannerText and StripBannerClickText, the same three keys as the
    // matching view event.
    data object DepositToTradeAirdropBannerClick : AnalyticsEvent(
        name = "deposit_to_trade_airdrop_banner_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            RemainingTime,
            StripBannerText,
            StripBannerClickText
        ),
    )

    // Screen counterpart of the airdrop banner click, with an identical key set.
    data object DepositToTradeAirdropBannerView : AnalyticsEvent(
        name = "deposit_to_trade_airdrop_banner_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            RemainingTime,
            StripBannerText,
            StripBannerClickText
        ),
    )

    // Declares Currency only.
    object DepositWarningHideClick : AnalyticsEvent(
        name = "deposit_warning_hide_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            Currency
        )
    )

    // Declares Currency and Network, two of the three keys that AddressCopied declares.
    object DestinationTagCopied : AnalyticsEvent(
        name = "destination_tag_copied",
        type = AnalyticsEventType.Track,
        params = setOf(
            Currency,
            Network
        ),
    )

    // Declares DisplayedLeverageType and EventClassification.
    object DisplayedLeverageConfirmClick : AnalyticsEvent(
        name = "displayed_leverage_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            DisplayedLeverageType,
            EventClassification
        ),
    )

    // Declares ListOrder only. EarnBannerView adds ImageName.
    object EarnBannerClick : AnalyticsEvent(
        name = "earn_banner_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            ListOrder,
        ),
    )

    // Screen event declaring ListOrder and ImageName.
    object EarnBannerView : AnalyticsEvent(
        name = "earn_banner_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            ListOrder,
            ImageName,
        ),
    )

    // region Earn
    object EarnTabView : AnalyticsEvent(
        name = "earn_tab_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.UsdtBalance,
            AnalyticsEventParam.APR,
            AnalyticsEventParam.EstimatedEarnings,
            AnalyticsEventParam.CumulativeEarnings,
            AnalyticsEventParam.TabType,
        )
    )

    // Declares EventType only.
    object EarnTabEventButtonClick : AnalyticsEvent(
        name = "earn_tab_event_button_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventType,
        )
    )

    // Declares ListOrder, AprName, AprText and AprPeriodText.
    object EarnExtraSelectClick : AnalyticsEvent(
        name = "earn_extra_select_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ListOrder,
            AnalyticsEventParam.AprName,
            AnalyticsEventParam.AprText,
            AnalyticsEventParam.AprPeriodText,
        )
    )

    // Declares BaseAPR, ExtraAPR and ExtraAprList.
    object EarnExtraExpandClick : AnalyticsEvent(
        name = "earn_extra_expand_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.BaseAPR,
            AnalyticsEventParam.ExtraAPR,
            AnalyticsEventParam.ExtraAprList,
        )
    )

    // Declares AprList only, the key that DailyEarnCheckOpenClick also carries.
    object EarnExtraBottomSheetView : AnalyticsEvent(
        name = "earn_extra_bottom_sheet_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.AprList,
        )
    )

    // Eight keys, including the combined APR alongside BaseAPR and ExtraAPR, plus ButtonText and
    // Currency.
    object EarnDepositClick : AnalyticsEvent(
        name = "earn_deposit_click",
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

    // Declares CumulativeEarnings, EstimatedEarnings and UsdtBalance.
    object EarnHistoryClick : AnalyticsEvent(
        name = "earn_history_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.CumulativeEarnings,
            AnalyticsEventParam.EstimatedEarnings,
            AnalyticsEventParam.UsdtBalance,
        )
    )

    // Screen event with no params argument.
    data object EarnHistoryPageView : AnalyticsEvent(
        name = "earn_history_page_view",
        type = AnalyticsEventType.Screen
    )

    // Declares Date, DailyEarning and EarnHistoryTab.
    data object EarnHistoryPageDetailClick : AnalyticsEvent(
        name = "earn_history_page_detail_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Date,
            AnalyticsEventParam.DailyEarning,
            AnalyticsEventParam.EarnHistoryTab,
        )
    )

    // Declares EarnHistoryTab only.
    data object EarnHistoryPageYearFilterClick : AnalyticsEvent(
        name = "earn_history_page_year_filter_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EarnHistoryTab,
        )
    )

    // Declares EarnHistoryTab and Month.
    data object EarnHistoryPageSelectMonthClick : AnalyticsEvent(
        name = "earn_history_page_select_month_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EarnHistoryTab,
            AnalyticsEventParam.Month,
        )
    )

    // Declares EventClassification only.
    data object EarnHistoryTradeEarnPoolInfoClick : AnalyticsEvent(
        name = "earn_history_trade_earn_pool_info_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventClassification,
        )
    )

    // Same single key as the trade earn pool info click.
    data object EarnHistoryVIPEarnPoolInfoClick : AnalyticsEvent(
        name = "earn_history_vip_earn_pool_info_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventClassification,
        )
    )

    // Declares DailyEarning and CumulativeEarnings, the same pair as EarnTotalBalanceClick.
    data object EarnProcessInfoClick : AnalyticsEvent(
        name = "earn_process_info_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.DailyEarning,
            AnalyticsEventParam.CumulativeEarnings,
        )
    )

    // Declares EventClassification and EventType.
    data object EarnPoolTooltipClick : AnalyticsEvent(
        name = "earn_pool_tooltip_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventClassification,
            AnalyticsEventParam.EventType,
        )
    )

    // Declares BannerText only.
    object EarnExtraBannerClick : AnalyticsEvent(
        name = "earn_extra_banner_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.BannerText,
        )
    )

    // Declares FaqTitle only.
    object EarnFaqClick : AnalyticsEvent(
        name = "earn_faq_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.FaqTitle,
        )
    )

    // Declares EventClassification, EarnPool, CumulativeEarnings and DailyEarning.
    data object EarnTabEarnPoolInfoClick : AnalyticsEvent(
        name = "earn_tab_earn_pool_info_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventClassification,
            AnalyticsEventParam.EarnPool,
            AnalyticsEventParam.CumulativeEarnings,
            AnalyticsEventParam.DailyEarning,
        )
    )

    // Same two keys as EarnProcessInfoClick.
    data object EarnTotalBalanceClick : AnalyticsEvent(
        name = "earn_total_balance_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.DailyEarning,
            AnalyticsEventParam.CumulativeEarnings,
        )
    )
    // endregion

    // region FeedLivePnl
    data object FeedLivePnlClick : AnalyticsEvent(
        name = "top_live_pnl_card_click",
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
        name = "edit_profile_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.VipStatus,
            AnalyticsEventParam.Ranking,
            AnalyticsEventParam.WeeklyTrader,
            AnalyticsEventParam.UserName,
        )
    )

    // Declares AnalyticsEventParam.X, Telegram and UserName.
    data object EditProfileSaveClick : AnalyticsEvent(
        name = "edit_profile_save_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.X,
            AnalyticsEventParam.Telegram,
            AnalyticsEventParam.UserName,
        )
    )

    // Declares SearchType and SearchWord.
    data object EmptySearchResultPageView : AnalyticsEvent(
        name = "empty_search_result_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.SearchType,
            AnalyticsEventParam.SearchWord,
        )
    )

    // Screen event with no params argument.
    data object EconomicEventsPageView : AnalyticsEvent(
        name = "economic_events_page_view",
        type = AnalyticsEventType.Screen
    )

    // Declares EventName and EventTs, the same pair as ContinueToScheduleOrderClick.
    data object EconomicEventExpandClick : AnalyticsEvent(
        name = "economic_event_expand_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventName,
            AnalyticsEventParam.EventTs
        )
    )

	// region Feed Page

	data object FeedPageView :
		AnalyticsEvent(
			name = "feed_page_view",
			type = AnalyticsEventType.Screen,
		)

	// The tab indentation in this region is layout only. The constructor receives a name and a
	// type and leaves params at its empty default.
	data object FeedPageRefresh :
		AnalyticsEvent(
			name = "feed_page_refresh",
			type = AnalyticsEventType.Track,
		)

	// Declares FeedType only. The padding before each equals sign is alignment and does not affect
	// the call.
	data object FeedTypeClick :
		AnalyticsEvent(
			name   = "feed_type_click",
			type   = AnalyticsEventType.Track,
			params = setOf(AnalyticsEventParam.FeedType),
		)

	// No params argument, so no keys.
	data object FeedTradeNowClick :
		AnalyticsEvent(
			name = "feed_trade_now_click",
			type = AnalyticsEventType.Track,
		)

	// Declares ProfileId, ProfileRanking and ProfileUsername, plus RealizedPnL and
	// RealizedPnLPercentage.
	data object FeedTopPnlTraderClick :
		AnalyticsEvent(
			name   = "feed_top_pnl_trader_click",
			type   = AnalyticsEventType.Track,
			params = setOf(
				AnalyticsEventParam.ProfileId,
				AnalyticsEventParam.ProfileRanking,
				AnalyticsEventParam.ProfileUsername,
				AnalyticsEventParam.RealizedPnL,
				AnalyticsEventParam.RealizedPnLPercentage,
			),
		)

	// Adds Symbol, Leverage, Side and PositionStatus to FeedTopPnlTraderClick's five keys.
	// FeedPositionCancelClick and FeedPositionDeleteClick declare the same nine.
	data object FeedPageUserProfileClick :
		AnalyticsEvent(
			name   = "feed_page_user_profile_click",
			type   = AnalyticsEventType.Track,
			params = setOf(
				AnalyticsEventParam.ProfileId,
				AnalyticsEventParam.ProfileRanking,
				AnalyticsEventParam.ProfileUsername,
				AnalyticsEventParam.Symbol,
				AnalyticsEventParam.Leverage,
				AnalyticsEventParam.Side,
				AnalyticsEventParam.PositionStatus,
				AnalyticsEventParam.RealizedPnL,
				AnalyticsEventParam.RealizedPnLPercentage,
			),
		)

	// Same nine keys as FeedPageUserProfileClick.
	data object FeedPositionCancelClick :
		AnalyticsEvent(
			name   = "feed_position_cancel_click",
			type   = AnalyticsEventType.Track,
			params = setOf(
				AnalyticsEventParam.ProfileId,
				AnalyticsEventParam.ProfileRanking,
				AnalyticsEventParam.ProfileUsername,
				AnalyticsEventParam.Symbol,
				AnalyticsEventParam.Leverage,
				AnalyticsEventParam.Side,
				AnalyticsEventParam.PositionStatus,
				AnalyticsEventParam.RealizedPnL,
				AnalyticsEventParam.RealizedPnLPercentage,
			),
		)

	// Same nine keys again, so only the name string separates these three feed events.
	data object FeedPositionDeleteClick :
		AnalyticsEvent(
			name   = "feed_position_delete_click",
			type   = AnalyticsEventType.Track,
			params = setOf(
				AnalyticsEventParam.ProfileId,
				AnalyticsEventParam.ProfileRanking,
				AnalyticsEventParam.ProfileUsername,
				AnalyticsEventParam.Symbol,
				AnalyticsEventParam.Leverage,
				AnalyticsEventParam.Side,
				AnalyticsEventParam.PositionStatus,
				AnalyticsEventParam.RealizedPnL,
				AnalyticsEventParam.RealizedPnLPercentage,
			),
		)

	// Declares ButtonText only.
	data object FeedPositionEllipsisInfoClick :
		AnalyticsEvent(
			name   = "feed_position_ellipsis_info_click",
			type   = AnalyticsEventType.Track,
			params = setOf(AnalyticsEventParam.ButtonText),
		)

	// endregion

	// region Follow Page

	data object FollowPageView :
		AnalyticsEvent(
			name   = "follow_page_view",
			type   = AnalyticsEventType.Screen,
			params = setOf(AnalyticsEventParam.FollowType),
		)

	// Declares ButtonText, ProfileId, ProfileUsername, ProfileRanking and FollowType.
	data object FollowPageUserFollowClick :
		AnalyticsEvent(
			name   = "follow_page_user_follow_click",
			type   = AnalyticsEventType.Track,
			params = setOf(
				AnalyticsEventParam.ButtonText,
				AnalyticsEventParam.ProfileId,
				AnalyticsEventParam.ProfileUsername,
				AnalyticsEventParam.ProfileRanking,
				AnalyticsEventParam.FollowType,
			),
		)

	// endregion

	// region Following Notifications

	data object FollowingAlertClick :
		AnalyticsEvent(
			name   = "following_alert_click",
			type   = AnalyticsEventType.Track,
			params = setOf(
				AnalyticsEventParam.ProfileId,
				AnalyticsEventParam.ProfileUsername,
				AnalyticsEventParam.ProfileRanking,
			),
		)

	// A plain object among data objects, so its toString includes a hash. It declares no keys.
	object GetStartedClick :
		AnalyticsEvent(
			name = "get_started_click",
			type = AnalyticsEventType.Track,
		)

	// Declares ProfileId, ProfileUsername and ProfileRanking, the same three as
	// FollowingAlertClick.
	data object FollowAndGetNotifiedClick :
		AnalyticsEvent(
			name   = "follow_and_get_notified_click",
			type   = AnalyticsEventType.Track,
			params = setOf(
				AnalyticsEventParam.ProfileId,
				AnalyticsEventParam.ProfileUsername,
				AnalyticsEventParam.ProfileRanking,
			),
		)

	// Screen event with no params argument.
	data object FollowingNotificationBottomSheetView :
		AnalyticsEvent(
			name = "following_notification_bottom_sheet_view",
			type = AnalyticsEventType.Screen,
		)

	// Declares NewPost, Trading, ProfileId and ProfileRanking.
	data object FollowingNotificationApplyClick :
		AnalyticsEvent(
			name   = "following_notification_apply_click",
			type   = AnalyticsEventType.Track,
			params = setOf(
				AnalyticsEventParam.NewPost,
				AnalyticsEventParam.Trading,
				AnalyticsEventParam.ProfileId,
				AnalyticsEventParam.ProfileRanking,
			),
		)

	// endregion

	// region Flash Airdrop Info Page

	data object FlashAirdropInfoPageView :
		AnalyticsEvent(
			name = "flash_airdrop_info_page_view",
			type = AnalyticsEventType.Screen,
		)

	// Declares Symbol only.
	data object FlashAirdropInfoPageJoinClick :
		AnalyticsEvent(
			name   = "flash_airdrop_info_page_join_click",
			type   = AnalyticsEventType.Track,
			params = setOf(AnalyticsEventParam.Symbol),
		)

	// Same single Symbol key as the join click.
	data object FlashAirdropInfoPageDepositClick :
		AnalyticsEvent(
			name   = "flash_airdrop_info_page_deposit_click",
			type   = AnalyticsEventType.Track,
			params = setOf(AnalyticsEventParam.Symbol),
		)

	// endregion

	// region Increase Bid

	data object IncreaseBidClick :
		AnalyticsEvent(
			name   = "increase_bid_click",
			type   = AnalyticsEventType.Track,
			params = setOf(
				AnalyticsEventParam.HighestBid,
				AnalyticsEventParam.AvailableSparks,
				AnalyticsEventParam.CurrentBid,
			),
		)

	// endregion

	// region Increase Balance Limit Tooltip

	data object IncreaseBalanceLimitTooltipView :
		AnalyticsEvent(
			name   = "increase_balance_limit_tooltip_view",
			type   = AnalyticsEventType.Screen,
			params = setOf(
				AnalyticsEventParam.UsdtBalance,
				AnalyticsEventParam.BaseAPR,
				AnalyticsEventParam.ExtraAPR,
			),
		)

	// endregion


    data object InsightsTabSocialFeedView: AnalyticsEvent(
        name = "insights_tab_social_feed_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.NumSocialFeed,
        ),
    )

    // Screen event with no params argument.
    data object InsightsTabView: AnalyticsEvent(
        name = "insights_tab_view",
        type = AnalyticsEventType.Screen,
    )

    // Declares sixteen keys: the price fields EntryPrice, CurrentPrice, MarkPrice and
    // LiquidationPrice, the unrealized PnL pair, and position fields such as PositionId,
    // PositionMode and ProfitBoostMode.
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

    // Pairs FundsInvested with EstimatedFundsInvested and adds NumCombo, PreviewShow and
    // PositionChange, nine keys in all.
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

    // Declares IsRequireConfirm only, as CloseAllConfirmToggleClick does.
    object InstantFlipConfirmToggleClick: AnalyticsEvent(
        name = "instant_flip_confirm_toggle_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.IsRequireConfirm,
        ),
    )

    // Declares EventLocation and NumCombo.
    object InstantFlipInfoClick: AnalyticsEvent(
        name = "instant_flip_info_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.NumCombo,
        ),
    )

    // Declares PositionId, NumCombo, RealizedPnL, RealizedPnLPercentage and Symbol.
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

    // Screen event with no params argument.
    object InviteFriendsPageView: AnalyticsEvent(
        name = "invite_friends_page_view",
        type = AnalyticsEventType.Screen,
    )

    // An empty setOf(), so no keys.
    data object JoinSparkLaunchpoolClick: AnalyticsEvent(
        name = "join_spark_launchpool_click",
        type = AnalyticsEventType.Track,
        params = setOf(),
    )

    // Screen event that also passes an empty setOf().
    data object JoinSparkLaunchpoolPageView: AnalyticsEvent(
        name = "join_spark_launchpool_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(),
    )

    // Declares KycLevel and BannerText.
    object KycBannerClick: AnalyticsEvent(
        name = "kyc_banner_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.KycLevel,
            AnalyticsEventParam.BannerText,
        ),
    )

    // Declares KycReviewType only.
    object KycBottomSheetView: AnalyticsEvent(
        name = "kyc_bottom_sheet_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.KycReviewType,
        ),
    )

    // Declares Ranking and Interval, the same pair as LeaderboardPerformanceShareClick and
    // LeaderboardTradeNowClick.
    data object LeaderboardPerformanceDownloadClick: AnalyticsEvent(
        name = "leaderboard_performance_download_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Ranking,
            AnalyticsEventParam.Interval,
        ),
    )

    // Same two keys as the download click.
    data object LeaderboardPerformanceShareClick: AnalyticsEvent(
        name = "leaderboard_performance_share_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Ranking,
            AnalyticsEventParam.Interval,
        ),
    )

    // No params argument, so no keys.
    data object LeaderboardSettingClick: AnalyticsEvent(
        name = "leaderboard_setting_click",
        type = AnalyticsEventType.Track,
    )

    // Declares ViewMyRank only.
    data object LeaderboardSettingConfirmClick: AnalyticsEvent(
        name = "leaderboard_setting_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ViewMyRank,
        ),
    )

    // Declares Ranking, ProfileId and Interval.
    data object LeaderboardShareRankClick: AnalyticsEvent(
        name = "leaderboard_share_rank_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Ranking,
            AnalyticsEventParam.ProfileId,
            AnalyticsEventParam.Interval,
        ),
    )

    // Declares Ranking and Interval.
    data object LeaderboardTradeNowClick: AnalyticsEvent(
        name = "leaderboard_trade_now_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Ranking,
            AnalyticsEventParam.Interval,
        ),
    )

    // Declares VipStatus, LeagueType and CurrentRanking, which is RankingPageView's key set
    // without EventLocation.
    data object LeaderboardTypeClick: AnalyticsEvent(
        name = "leaderboard_type_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.VipStatus,
            AnalyticsEventParam.LeagueType,
            AnalyticsEventParam.CurrentRanking,
        ),
    )

    // No params argument, so no keys.
    object LearnMoreAboutFundingFeeClick: AnalyticsEvent(
        name = "learn_more_about_funding_fee_click",
        type = AnalyticsEventType.Track,
    )

    // No params argument, the same as LearnMoreAboutFundingFeeClick.
    object LearnMoreAboutPerpetualContractsClick: AnalyticsEvent(
        name = "learn_more_about_perpetual_contracts_click",
        type = AnalyticsEventType.Track,
    )

    // Declares ButtonText, CurrentLeverage, Symbol and EventLocation, the same set as
    // LeverageOptionHelpButtonClick.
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

    // Identical key set to LeverageOptionButtonClick.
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

    // Swaps ButtonText for IsExpanded and StepDirection, keeping CurrentLeverage, Symbol and
    // EventLocation.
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

    // Declares EventLocation only.
    data object LossProtectionTooltipClick: AnalyticsEvent(
        name = "loss_protection_tooltip_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
        ),
    )

    // Screen counterpart of the tooltip click, with the same single key.
    data object LossProtectionTooltipView: AnalyticsEvent(
        name = "loss_protection_tooltip_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.EventLocation,
        ),
    )

    // No params argument, so no keys.
    object InitialDataLoaded: AnalyticsEvent(
        name = "initial_data_loaded",
        type = AnalyticsEventType.Track,
    )

    // Screen event with no params argument.
    data object MakeTradeToPostView: AnalyticsEvent(
        name = "make_trade_to_post_view",
        type = AnalyticsEventType.Screen
    )
    // Declares Symbol only.
    object ManagePositionsClick: AnalyticsEvent(
        name = "manage_positions_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol
        )
    )

    // Screen event with no params argument.
    data object MarketNewsCarouselView: AnalyticsEvent(
        name = "market_news_carousel_view",
        type = AnalyticsEventType.Screen,
    )

    // Also a screen event with no keys.
    data object MarketNewsPageView: AnalyticsEvent(
        name = "market_news_page_view",
        type = AnalyticsEventType.Screen,
    )

    // Declares NewsTitle, Symbol and EventLocation.
    data object MarketNewsTradeClick: AnalyticsEvent(
        name = "market_news_trade_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.NewsTitle,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.EventLocation,
            ),
    )

    // No params argument, so no keys.
    object MarketPriceDetailClick: AnalyticsEvent(
        name = "market_price_detail_click",
        type = AnalyticsEventType.Track
    )

    // Declares TabType only.
    object MarketSubTabClick: AnalyticsEvent(
        name = "market_sub_tab_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.TabType
        )
    )

    // No params argument, so no keys.
    object MarketTabClick: AnalyticsEvent(
        name = "market_tab_click",
        type = AnalyticsEventType.Track
    )

    // Declares Symbol, Currency and ActionType on a single line. Layout does not affect the
    // resulting set.
    data object MarketTabFlashAirdropActionClick: AnalyticsEvent(
        name = "market_tab_flash_airdrop_action_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.Symbol, AnalyticsEventParam.Currency, AnalyticsEventParam.ActionType)
    )

    // Declares Symbol only.
    data object MarketTabFlashAirdropJoinClick: AnalyticsEvent(
        name = "market_tab_flash_airdrop_join_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.Symbol)
    )

    // Declares Symbol only, like the join click above.
    data object MarketTabFlashAirdropLearnMoreClick: AnalyticsEvent(
        name = "market_tab_flash_position_learn_more_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.Symbol)
    )

    // Declares ButtonType, BannerText and TaskNumber, the same three keys as
    // MarketTabTopHubLinkClick.
    object MarketTabTopHubClick: AnalyticsEvent(
        name = "market_tab_top_hub_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.ButtonType, AnalyticsEventParam.BannerText, AnalyticsEventParam.TaskNumber)
    )

    // Same three keys as MarketTabTopHubClick.
    object MarketTabTopHubLinkClick: AnalyticsEvent(
        name = "market_tab_top_hub_link_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.ButtonType, AnalyticsEventParam.BannerText, AnalyticsEventParam.TaskNumber)
    )

    // Declares EventClassification only.
    object MarketTabTotalBalanceClick: AnalyticsEvent(
        name = "market_tab_total_balance_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.EventClassification)
    )

    // Declares ClickedMarketTrend, DownCoinCount and UpCoinCount.
    data object MarketTrendClick: AnalyticsEvent(
        name = "market_trend_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ClickedMarketTrend,
            AnalyticsEventParam.DownCoinCount,
            AnalyticsEventParam.UpCoinCount,
            ),
    )

    // No params argument, so no keys.
    data object MfaRegisterClick: AnalyticsEvent(
        name = "mfa_register_click",
        type = AnalyticsEventType.Track,
    )

    // Declares Year, Month, CumulativeEarnings and MonthlyEarning.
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

    // Declares Network, EstTime and EstType.
    data object NetworkEstTimeClick: AnalyticsEvent(
        name = "network_est_time_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Network,
            AnalyticsEventParam.EstTime,
            AnalyticsEventParam.EstType
        )
    )

    // Declares Symbol only.
    object NewListingAirdropSymbolClick: AnalyticsEvent(
        name = "new_listing_airdrop_symbol_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol
        )
    )

    // Declares Symbol, EventLocation and BannerText.
    object NewListingBannerClick: AnalyticsEvent(
        name = "new_listing_banner_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.BannerText,
        )
    )

    // Declares NumOfChallenges, the same single key as ChallengeCardSwipe.
    object NewListingChallengeCardSwipe: AnalyticsEvent(
        name = "new_listing_challenge_card_swipe",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.NumOfChallenges
        )
    )

    // Declares the four challenge keys that ChallengeRegisterClick uses.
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

    // Declares BannerText and EventLocation.
    object NewListingCompetitionBannerClick: AnalyticsEvent(
        name = "new_listing_competition_banner_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.BannerText,
            AnalyticsEventParam.EventLocation
        )
    )

    // Declares BannerText only.
    object NewListingPageRefresh: AnalyticsEvent(
        name = "new_listing_page_refresh",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.BannerText
        )
    )

    // Declares UpcomingSymbol, UpcomingText and UpcomingSymbolList.
    object NewListingPageView: AnalyticsEvent(
        name = "new_listing_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.UpcomingSymbol,
            AnalyticsEventParam.UpcomingText,
            AnalyticsEventParam.UpcomingSymbolList
        )
    )

    // Declares Symbol and CurrentPrice.
    object NewListingSymbolSelectClick: AnalyticsEvent(
        name = "new_listing_symbol_select_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.CurrentPrice
        )
    )

    // Declares UsdtBalance and TotalBalance.
    data object NewRecurringBuyClick: AnalyticsEvent(
        name = "new_recurring_buy_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.UsdtBalance,
            AnalyticsEventParam.TotalBalance
        )
    )

    // Declares Purpose only. SecurityAuthVerified pairs Purpose with Method.
    object NicknameConfirmClick: AnalyticsEvent(
        name = "nickname_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Purpose
        )
    )

    // Declares EventLocation only.
    object NicknameEditClick: AnalyticsEvent(
        name = "nickname_edit_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation
        )
    )

    // Declares ErrorType and ErrorMessage.
    object NicknameErrorView: AnalyticsEvent(
        name = "nickname_error_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.ErrorType,
            AnalyticsEventParam.ErrorMessage
        )
    )

    // Declares EventLocation and IsRead.
    object NotiCenterClick: AnalyticsEvent(
        name = "noti_center_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.IsRead,
        )
    )

    // Eight keys: NotiId, Title, Body, IsRead, NotiPage, NotiTime, TimeType and ListOrder.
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

    // Screen event with no params argument.
    object NotiCenterPageView: AnalyticsEvent(
        name = "noti_center_page_view",
        type = AnalyticsEventType.Screen,
    )

    // An empty setOf(), so no keys.
    data object OrderFormFlashAirdropClick : AnalyticsEvent(
        name = "order_form_flash_airdrop_click",
        type = AnalyticsEventType.Track,
        params = setOf()
    )

    // Declares PushEnabled only.
    data object NotificationSettingsUpdated : AnalyticsEvent(
        name = "notification_settings_updated",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.PushEnabled
        )
    )

    // Declares Symbol, OrderType, IsArrow, EventLocation and TradeType.
    object OrderFormOrderTypeChipClick : AnalyticsEvent(
        name = "order_form_order_type_chip_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.OrderType,
            AnalyticsEventParam.IsArrow,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.TradeType
        )
    )

    // Reports as leverage_input_click, without an order_form prefix. Its four keys match
    // OrderFormLeverageChipClick and OrderFormLeverageSliderClick.
    object OrderFormLeverageInputClick : AnalyticsEvent(
        name = "leverage_input_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.CurrentLeverage,
            AnalyticsEventParam.IsExpanded,
            AnalyticsEventParam.EventLocation
        )
    )

    // Reports as leverage_chip_click, with the same four keys as the input click.
    object OrderFormLeverageChipClick : AnalyticsEvent(
        name = "leverage_chip_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.CurrentLeverage,
            AnalyticsEventParam.IsExpanded,
            AnalyticsEventParam.EventLocation
        )
    )

    // Reports as leverage_option_slider_click, with the same four leverage keys.
    object OrderFormLeverageSliderClick : AnalyticsEvent(
        name = "leverage_option_slider_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.CurrentLeverage,
            AnalyticsEventParam.IsExpanded,
            AnalyticsEventParam.EventLocation
        )
    )

    // Declares TradeType and Symbol.
    object OrderFormExitClick : AnalyticsEvent(
        name = "order_form_exit_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.TradeType,
            AnalyticsEventParam.Symbol
        )
    )

    // Declares Symbol, OrderType and EventLocation.
    object OrderFormHelpClick : AnalyticsEvent(
        name = "order_form_help_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.OrderType,
            AnalyticsEventParam.EventLocation
        )
    )

    // Declares SymbolCategory, EventLocation and TradeType.
    object OrderFormCategoryClick : AnalyticsEvent(
        name = "order_form_category_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.SymbolCategory,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.TradeType
        )
    )

    // Declares Symbol, TradeType, OrderType, OrderUnit and OrderByToken, the same five keys as
    // OrderFormQuantityChangeClick.
    data object OrderFormOrderUnitClick : AnalyticsEvent(
        name = "order_form_order_unit_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TradeType,
            AnalyticsEventParam.OrderType,
            AnalyticsEventParam.OrderUnit,
            AnalyticsEventParam.OrderByToken
        )
    )

    // Declares Symbol, TabType, EventLocation and TradeType.
    object OrderFormInfoTabClick : AnalyticsEvent(
        name = "order_form_info_tab_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TabType,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.TradeType
        )
    )

    // Eighteen keys. The set covers chart and keyboard state, how leverage was set
    // (LeverageLastMethod and LeverageUsedMethod), amounts in both units, ReviewPrice and
    // IsReduceOnly.
    data object OrderFormOrderClick : AnalyticsEvent(
        name = "order_form_order_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ChartDisplayMode,
            AnalyticsEventParam.ChartShow,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.IsExpanded,
            AnalyticsEventParam.KeyboardShow,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.LeverageLastMethod,
            AnalyticsEventParam.LeverageUsedMethod,
            AnalyticsEventParam.OrderType,
            AnalyticsEventParam.Amount,
            AnalyticsEventParam.AmountUSDT,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TradeType,
            AnalyticsEventParam.OrderByToken,
            AnalyticsEventParam.PositionMode,
            AnalyticsEventParam.ReviewPrice,
            AnalyticsEventParam.IsReduceOnly
        )
    )

    // No params argument, so no keys.
    object OrderFormHistoryClick : AnalyticsEvent(
        name = "order_form_history_click",
        type = AnalyticsEventType.Track
    )

    // Eight keys, including ShareFeed, CloseType, PositionStatus and the realized PnL pair.
    data object OrderConfirmationDoneClick : AnalyticsEvent(
        name = "order_confirmation_done_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ShareFeed,
            AnalyticsEventParam.RealizedPnL,
            AnalyticsEventParam.RealizedPnLPercentage,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TradeType,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.CloseType,
            AnalyticsEventParam.PositionStatus
        )
    )

    // Reports as campaign_bottom_sheet_view. It declares seven campaign keys, from CampaignName to
    // EventLocation.
    object NudgeView : AnalyticsEvent(
        name = "campaign_bottom_sheet_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.CampaignName,
            AnalyticsEventParam.ImageName,
            AnalyticsEventParam.ButtonText,
            AnalyticsEventParam.ButtonUrl,
            AnalyticsEventParam.CampaignStartDate,
            AnalyticsEventParam.CampaignEndDate,
            AnalyticsEventParam.EventLocation
        )
    )

    // Reports as campaign_bottom_sheet_click and adds ClickType to NudgeView's seven keys.
    object NudgeClick : AnalyticsEvent(
        name = "campaign_bottom_sheet_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.CampaignName,
            AnalyticsEventParam.ClickType,
            AnalyticsEventParam.ImageName,
            AnalyticsEventParam.ButtonText,
            AnalyticsEventParam.ButtonUrl,
            AnalyticsEventParam.CampaignStartDate,
            AnalyticsEventParam.CampaignEndDate,
            AnalyticsEventParam.EventLocation
        )
    )

    // Eight keys, including PositionSize, OrderReceivedTs and EntryPrice.
    data object OrderConfirmationPageView : AnalyticsEvent(
        name = "order_confirmation_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.PositionSize,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.OrderReceivedTs,
            AnalyticsEventParam.OrderType,
            AnalyticsEventParam.EntryPrice,
            AnalyticsEventParam.TradeType
        )
    )

    // Declares ErrorType only.
    data object OrderFormErrorPageView : AnalyticsEvent(
        name = "order_form_error_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.ErrorType,
        )
    )

    // Declares ErrorType and MessageText, the same pair as PositionCloseErrorDismissClick.
    data object OrderFormErrorDismissClick : AnalyticsEvent(
        name = "order_form_error_dismiss_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ErrorType,
            AnalyticsEventParam.MessageText,
        )
    )

    // Declares Symbol, Side, PositionId, Leverage and EventLocation.
    object OpenPositionAddPositionTooltipClick : AnalyticsEvent(
        name = "open_position_add_position_tooltip_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.PositionId,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.EventLocation
        )
    )

    // Declares AvailableSparks, NumSparks and CurrentBid.
    data object OrderFormAddBidClick : AnalyticsEvent(
        name = "order_form_add_bid_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.AvailableSparks,
            AnalyticsEventParam.NumSparks,
            AnalyticsEventParam.CurrentBid
        )
    )

    // Declares six keys, which is FeedPageUserProfileClick's set without the three profile keys.
    data object OrderConfirmPagePerformanceShareClick : AnalyticsEvent(
        name = "order_confirm_page_performance_share_click",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.PositionStatus,
            AnalyticsEventParam.RealizedPnL,
            AnalyticsEventParam.RealizedPnLPercentage
        )
    )

    // Declares IsChecked and PositionStatus.
    data object OrderConfirmPageShareToFeedBoxClick : AnalyticsEvent(
        name = "order_confirm_page_share_to_feed_box_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.IsChecked,
            AnalyticsEventParam.PositionStatus
        )
    )

    /** 주문 폼에서 포지션 전환 버튼 클릭 */
    object OrderFormPositionsSwitchClick : AnalyticsEvent(
        name = "order_form_positions_switch_click",
        type = AnalyticsEventType.Track,
        params = setOf(Symbol, ButtonText, EventLocation, TradeType),
    )

    /** 주문 폼에서 트레이드 pause symbol 클릭 */
    object OrderFormPageTradePauseClick : AnalyticsEvent(
        name = "order_form_page_trade_pause_click",
        type = AnalyticsEventType.Track,
        params = setOf(Symbol),
    )

    /** 주문 폼에서 즐겨찾기/즐겨찾기 제거 버튼 클릭 */
    object OrderFormPageFavoriteClick : AnalyticsEvent(
        name = "order_form_page_favorite_click",
        type = AnalyticsEventType.Track,
        params = setOf(IsOnOff, Symbol, TradeType),
    )

    /** 주문 폼 페이지 조회 */
    object OrderFormPageView : AnalyticsEvent(
        name = "order_form_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(Symbol, UnitPrice, BookMarkedTs, EventLocation),
    )

    /** 주문 폼 시트 전환 버튼 클릭 */
    data object OrderFormSheetSwitchClick : AnalyticsEvent(
        name = "order_form_sheet_switch_click",
        type = AnalyticsEventType.Track,
        params = setOf(TradeType, Symbol, ButtonText),
    )

    /** 주문 폼 시트 조회 */
    data object OrderFormSheetView : AnalyticsEvent(
        name = "order_form_sheet_view",
        type = AnalyticsEventType.Screen,
        params = setOf(Symbol, PositionMode, SheetMode, TabType, IsExpanded, FlagKey, Variant),
    )

    /** 주문 폼 사이드 선택 클릭 */
    data object OrderFormSideSelectClick : AnalyticsEvent(
        name = "order_form_side_select_click",
        type = AnalyticsEventType.Track,
        params = setOf(Symbol, TradeType, Side),
    )

    /** 주문 폼 심볼 클릭 */
    data object OrderFormSymbolClick : AnalyticsEvent(
        name = "order_form_symbol_click",
        type = AnalyticsEventType.Track,
        params = setOf(Symbol, TradeType),
    )

    /** 주문 폼 트레이드 타입 클릭 */
    data object OrderFormTradeTypeClick : AnalyticsEvent(
        name = "order_form_trade_type_click",
        type = AnalyticsEventType.Track,
        params = setOf(Symbol, TradeType),
    )

    /** 주문 폼 타입 선택 클릭 */
    object OrderFormTypeSelectClick : AnalyticsEvent(
        name = "order_form_type_select_click",
        type = AnalyticsEventType.Track,
        params = setOf(Symbol, OrderType, TradeType),
    )

    /** 주문 폼 유닛 전환 클릭 */
    data object OrderFormUnitSwitchClick : AnalyticsEvent(
        name = "order_form_unit_switch_click",
        type = AnalyticsEventType.Track,
        params = setOf(Symbol, TradeType, ButtonText),
    )

    /** 주문 펀딩 상세 클릭 */
    object OrderFundingDetailClick : AnalyticsEvent(
        name = "order_funding_detail_click",
        type = AnalyticsEventType.Track,
        params = setOf(TradeType),
    )

    /** 주문 페이지 바텀 스크롤 */
    object OrderPageBottomScrolled : AnalyticsEvent(
        name = "order_page_bottom_scrolled",
        type = AnalyticsEventType.Track,
        params = setOf(ScrollDirection, OrderSectionType, EventLocation, TradeType),
    )

    /** 주문 미리보기 화면 조회 */
    data object OrderPreviewView : AnalyticsEvent(
        name = "order_preview_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            TradeType,
            Symbol,
            Side,
            Leverage,
            OrderType,
            Amount,
            AmountUSDT,
            ReviewPrice,
        ),
    )

    /** 주문 상태 탭 클릭 */
    object OrderStatusTapClick : AnalyticsEvent(
        name = "order_status_tap_click",
        type = AnalyticsEventType.Track,
        params = setOf(OrderStatus),
    )

    /** 주문 폼 설정 클릭 */
    object OrderFormSettingClick : AnalyticsEvent(
        name = "order_form_settings_click",
        type = AnalyticsEventType.Track,
        params = setOf(Symbol, IsNew, EventClassification, TradeType),
    )

    /** 주문 폼 설정 선택 클릭 */
    data object OrderFormSettingSelectClick : AnalyticsEvent(
        name = "order_form_settings_select_click",
        type = AnalyticsEventType.Track,
        params = setOf(ListOrder, MenuName, IsNew, EventLocation),
    )

    /** 주문 폼 Quantity 변경 클릭 */
    data object OrderFormQuantityChangeClick : AnalyticsEvent(
        name = "order_form_quantity_change_click",
        type = AnalyticsEventType.Track,
        params = setOf(Symbol, TradeType, OrderType, OrderUnit, OrderByToken),
    )

    /** 주문 폼 Place bid 클릭 */
    data object OrderFormPlaceBidClick : AnalyticsEvent(
        name = "order_form_place_bid_click",
        type = AnalyticsEventType.Track,
        params = setOf(AvailableSparks, NumSparks),
    )

    /** 주문 Reduce only 클릭 */
    data object OrderReduceOnlyClick : AnalyticsEvent(
        name = "order_reduce_only_click",
        type = AnalyticsEventType.Track,
        params = setOf(Symbol, OrderType, ToggleOn),
    )

    /** 주문 폼 가격 리셋 클릭 */
    data object OrderFormPriceResetClick : AnalyticsEvent(
        name = "order_form_price_reset_click",
        type = AnalyticsEventType.Track,
        params = setOf(Symbol, Leverage, OrderByToken, FromMarketPercentage, FlagKey, Variant),
    )

    /** 주문 폼 가격 클리어 클릭 */
    data object OrderFormPriceClearClick : AnalyticsEvent(
        name = "order_form_price_clear_click",
        type = AnalyticsEventType.Track,
        params = setOf(Symbol, Leverage, OrderByToken, FromMarketPercentage, FlagKey, Variant),
    )

    /** 주문 폼 가격 편집 클릭 */
    data object OrderFormPriceEditClick : AnalyticsEvent(
        name = "order_form_price_edit_click",
        type = AnalyticsEventType.Track,
        params = setOf(Symbol, Leverage, OrderByToken, FromMarketPercentage, FlagKey, Variant),
    )

    // Declares OrderStatus, both position counts, Symbol, TradeType and EventLocation.
    data object OrderStatusTypeClick : AnalyticsEvent(
        name = "order_status_type_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.OrderStatus,
            AnalyticsEventParam.NumOpenPositions,
            AnalyticsEventParam.NumPendingPositions,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TradeType,
            AnalyticsEventParam.EventLocation
        )
    )

    // Declares MsgType, Symbol and ClosingPrice.
    object OrderUpdateToastView : AnalyticsEvent(
        name = "order_update_toast_view",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.MsgType,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.ClosingPrice
        )
    )

    // Declares CarouselType, PageType and ScrollDirection.
    object PageScrolled : AnalyticsEvent(
        name = "page_scrolled",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.CarouselType,
            AnalyticsEventParam.PageType,
            AnalyticsEventParam.ScrollDirection
        )
    )

    // Declares EventLocation and ClickedButton.
    object PanamaTransitionPopupClick : AnalyticsEvent(
        name = "panama_transition_popup_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.ClickedButton
        )
    )

    // Declares EventLocation only.
    object PanamaTransitionPopupView : AnalyticsEvent(
        name = "panama_transition_popup_view",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
        )
    )

    // Declares Symbol, TradeType, Side, EventLocation and PositionMode.
    data object PendingCancelClick : AnalyticsEvent(
        name = "pending_cancel_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TradeType,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.PositionMode
        )
    )

    // Declares the same four keys as CancelOrderClick.
    object PendingOrderPageView : AnalyticsEvent(
        name = "pending_order_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Quantity,
            AnalyticsEventParam.TriggerPrice,
            AnalyticsEventParam.OrderStatus
        )
    )

    // Eleven keys. It adds CurrentPrice and EstimatedPnL to the nine that the time-trigger delete
    // and setting events share.
    data object PendingTimeTriggerTpSlConfirmClick : AnalyticsEvent(
        name = "pending_time_trigger_tpsl_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.TriggerTime,
            AnalyticsEventParam.TriggerPriceRatio,
            AnalyticsEventParam.AmountUSDT,
            AnalyticsEventParam.Quantity,
            AnalyticsEventParam.CurrentPrice,
            AnalyticsEventParam.EstimatedPnL
        )
    )

    // Declares the nine shared time-trigger keys, from EventLocation through Quantity.
    data object PendingTimeTriggerTpSlDeleteConfirmClick : AnalyticsEvent(
        name = "pending_time_trigger_tpsl_delete_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.TriggerTime,
            AnalyticsEventParam.TriggerPriceRatio,
            AnalyticsEventParam.AmountUSDT,
            AnalyticsEventParam.Quantity
        )
    )

    // Reports as pending_time_trigger_tpsl_delete_click, with the same nine time-trigger keys.
    data object PendingTimeTriggerTpSlSettingDeleteClick : AnalyticsEvent(
        name = "pending_time_trigger_tpsl_delete_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.TriggerTime,
            AnalyticsEventParam.TriggerPriceRatio,
            AnalyticsEventParam.AmountUSDT,
            AnalyticsEventParam.Quantity
        )
    )

    // Same nine time-trigger keys as the delete events.
    data object PendingTimeTriggerTpSlSettingClick : AnalyticsEvent(
        name = "pending_time_trigger_tpsl_setting_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.TriggerTime,
            AnalyticsEventParam.TriggerPriceRatio,
            AnalyticsEventParam.AmountUSDT,
            AnalyticsEventParam.Quantity
        )
    )

    // Six keys, including FromRoute, TpSlPrice and TpSlType.
    object PendingTpSlDeleteConfirmClick : AnalyticsEvent(
        name = "pending_tpsl_delete_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.FromRoute,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TpSlPrice,
            AnalyticsEventParam.TpSlType
        )
    )

    // Declares Symbol and TpSlType.
    object PendingTpSlExecutedPopUpCloseClick : AnalyticsEvent(
        name = "pending_tpsl_executed_pop_up_close_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TpSlType
        )
    )

    // Nine keys, including TpSlPrice, TriggerPrice, Quantity and PositionMode.
    data object PendingTpSlSettingClick : AnalyticsEvent(
        name = "pending_tpsl_setting_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TpSlPrice,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.TriggerPrice,
            AnalyticsEventParam.Quantity,
            AnalyticsEventParam.PositionMode
        )
    )

    // Reports as pending_tpsl_confirm_click. Its nine keys include ChartDisplayMode and
    // PercentageDiffFromMarketPrice.
    data object PendingTpSlSettingConfirmClick : AnalyticsEvent(
        name = "pending_tpsl_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ChartDisplayMode,
            AnalyticsEventParam.CurrentPrice,
            AnalyticsEventParam.EstimatedPnL,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.PercentageDiffFromMarketPrice,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Quantity,
            AnalyticsEventParam.Symbol
        )
    )


    // Reports as pending_tpsl_delete_click, with eight keys including TpSlPrice and TriggerPrice.
    data object PendingTpSlSettingDeleteClick : AnalyticsEvent(
        name = "pending_tpsl_delete_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TpSlPrice,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.Quantity,
            AnalyticsEventParam.TriggerPrice,
            AnalyticsEventParam.PositionMode,
            AnalyticsEventParam.Side
        )
    )

    // Declares Leverage, Side, Symbol, TpSlPrice, TpSlType and TriggerPrice, the same six keys as
    // the warning bottom-sheet view.
    data object PendingTpSlWarningBottomSheetProceedClick : AnalyticsEvent(
        name = "pending_tpsl_warning_bottom_sheet_proceed_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TpSlPrice,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.TriggerPrice
        )
    )

    // Screen counterpart of the proceed click, with an identical key set.
    data object PendingTpSlWarningBottomSheetView : AnalyticsEvent(
        name = "pending_tpsl_warning_bottom_sheet_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TpSlPrice,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.TriggerPrice
        )
    )

    // Declares Percentage only.
    object PercentageOnConversionPageClick : AnalyticsEvent(
        name = "percentage_on_conversion_page_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.Percentage)
    )

    // Same single Percentage key as the conversion-page variant.
    object PercentageOnWithdrawalPageClick : AnalyticsEvent(
        name = "percentage_on_withdrawal_page_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.Percentage)
    )


    // Declares Symbol only.
    data object PiPModeEnabled: AnalyticsEvent(
        name = "pip_mode_enabled",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.Symbol),
    )

    // Declares Action and EventLocation.
    data object PiPModeToggleClick: AnalyticsEvent(
        name = "pip_mode_toggle_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.Action, AnalyticsEventParam.EventLocation),
    )

    // Declares HighestBid, AvailableSparks and ElementType. IncreaseBidClick declares CurrentBid
    // where this declares ElementType.
    data object PlaceBidClick: AnalyticsEvent(
        name = "place_bid_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.HighestBid,
            AnalyticsEventParam.AvailableSparks,
            AnalyticsEventParam.ElementType,
        ),
    )

    // Declares ChartType only.
    object PnlAnalysisChartClick: AnalyticsEvent(
        name = "pnl_analysis_chart_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ChartType,
        ),
    )

    // Declares the unrealized PnL pair and FromRoute.
    object PnlAnalysisClick: AnalyticsEvent(
        name = "pnl_analysis_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.UnRealizedPnL,
            AnalyticsEventParam.UnRealizedPnLPercentage,
            AnalyticsEventParam.FromRoute,
        ),
    )

    // Declares Symbol, Side, RealizedPnL and EventLocation.
    data object PnlBannerClick: AnalyticsEvent(
        name = "pnl_banner_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.RealizedPnL,
            AnalyticsEventParam.EventLocation,
        ),
    )
    // Declares EventLocation only.
    data object PnlBannerView: AnalyticsEvent(
        name = "pnl_banner_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.EventLocation,
        ),
    )

    // Declares ChartType only, like PnlAnalysisChartClick.
    object PnlChartTooltipClick: AnalyticsEvent(
        name = "pnl_chart_tooltip_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ChartType,
        ),
    )

    // Declares EventClassification only.
    object PnlHistoryClick: AnalyticsEvent(
        name = "pnl_history_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventClassification,
        ),
    )

    // Screen event with the same single EventClassification key.
    object PnlPageView: AnalyticsEvent(
        name = "pnl_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.EventClassification,
        ),
    )

    // Declares IsOpen only.
    object PortfolioBalanceExpandClick : AnalyticsEvent(
        name = "portfolio_balance_expand_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.IsOpen
        ),
    )

    // No params argument, so no keys.
    object PositionAdjustAddAssetsClick: AnalyticsEvent(
        name = "position_adjust_add_assets_click",
        type = AnalyticsEventType.Track,
    )

    // Ten keys that pair LiquidationPrice with LiquidationPriceAdjusted, together with AdjustType
    // and PositionAdjusted.
    data object PositionAdjustConfirmClick: AnalyticsEvent(
        name = "position_adjust_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ChartShow,
            AnalyticsEventParam.KeyboardShow,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.FundsInvested,
            AnalyticsEventParam.LiquidationPrice,
            AnalyticsEventParam.LiquidationPriceAdjusted,
            AnalyticsEventParam.AdjustType,
            AnalyticsEventParam.PositionAdjusted,
        ),
    )

    // Declares AdjustType and AdjustDisabled.
    object PositionAdjustSelectClick: AnalyticsEvent(
        name = "position_adjust_select_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.AdjustType,
            AnalyticsEventParam.AdjustDisabled,
        ),
    )

    // Same ErrorType and MessageText pair as OrderFormErrorDismissClick.
    data object PositionCloseErrorDismissClick: AnalyticsEvent(
        name = "position_close_error_dismiss_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ErrorType,
            AnalyticsEventParam.MessageText,
        ),
    )

    /**
     * This analytics event is used to track when the user views the position closed confirmation page.
     */
    data object PositionClosedConfirmPageView: AnalyticsEvent(
        name = "position_closed_confirmation_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.ClosingPrice,
            AnalyticsEventParam.RealizedPnL,
            AnalyticsEventParam.RealizedPnLPercentage,
            AnalyticsEventParam.Quantity,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.CloseType,
            AnalyticsEventParam.EntryPrice,
            AnalyticsEventParam.Position,
            AnalyticsEventParam.MessageText,
        ),
    )

    // Declares EventClassification only.
    object PositionHistoryClick: AnalyticsEvent(
        name = "position_history_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventClassification,
        ),
    )

    // Declares PositionMode only.
    data object PositionModeConfirmClick: AnalyticsEvent(
        name = "position_mode_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.PositionMode,
        ),
    )
    // No params argument, so no keys.
    data object PostLatestTradeClick : AnalyticsEvent(
        name = "post_latest_trade_click",
        type = AnalyticsEventType.Track,
    )

    // Declares Symbol, Side, Leverage and PreventLiquidation.
    data object PreventLiquidationButtonClick: AnalyticsEvent(
        name = "prevent_liquidation_button_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.PreventLiquidation,
        )
    )

    /**
     * Occurs when the liquidation prevention slider is used.
     * [Percentage] carries the slider value.
     */
    data object PreventLiquidationSliderClick: AnalyticsEvent(
        name = "prevent_liquidation_slider_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.Percentage,
        )
    )

    /**
     * Occurs when the user steps the liquidation prevention value.
     * [StepDirection] indicates the direction of the step.
     */
    data object PreventLiquidationStepClick: AnalyticsEvent(
        name = "prevent_liquidation_step_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.Percentage,
            AnalyticsEventParam.StepDirection,
        ),
    )

    // Declares Symbol, AlertWhen, CurrentPrice and PriceChangePercentage.
    object PriceAlertBy24hAddClick: AnalyticsEvent(
        name = "price_alert_by_24h_add_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.AlertWhen,
            AnalyticsEventParam.CurrentPrice,
            AnalyticsEventParam.PriceChangePercentage,
        ),
    )

    // Declares AlertPrice where the 24h variant declares PriceChangePercentage.
    object PriceAlertByPriceAddClick: AnalyticsEvent(
        name = "price_alert_by_price_add_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.AlertWhen,
            AnalyticsEventParam.CurrentPrice,
            AnalyticsEventParam.AlertPrice,
        )
    )

    // Declares Symbol and AlertBy.
    object PriceAlertSelectClick: AnalyticsEvent(
        name = "price_alert_select_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.AlertBy,
        )
    )

    // Declares Symbol and AlertWhen.
    object PriceAlertSetNewClick: AnalyticsEvent(
        name = "price_alert_set_new_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.AlertWhen,
        )
    )


  // Passes name and params positionally around the named type argument. Kotlin accepts this
  // because each positional argument still sits in its own slot: name first, params third.
  data object ProfilePagePerformanceClick :
    AnalyticsEvent(
      "profile_page_performance_click",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.VipStatus,
        AnalyticsEventParam.WeeklyTrader,
        AnalyticsEventParam.ProfileId,
        AnalyticsEventParam.ProfileUsername,
        AnalyticsEventParam.ProfileRanking,
      ),
    )

  // Same positional style, declaring only ProfileId, ProfileUsername and ProfileRanking.
  data object ProfilePagePeriodsClick :
    AnalyticsEvent(
      "profile_page_periods_click",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.ProfileId,
        AnalyticsEventParam.ProfileUsername,
        AnalyticsEventParam.ProfileRanking,
      ),
    )

  // Declares VipStatus, WeeklyTrader and Ranking.
  data object ProfilePageSettingClick :
    AnalyticsEvent(
      "profile_page_setting_click",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.VipStatus,
        AnalyticsEventParam.WeeklyTrader,
        AnalyticsEventParam.Ranking,
      ),
    )

  // Adds TabInfo to the three keys of ProfilePageSettingClick.
  data object ProfilePageSwitchToPublicClick :
    AnalyticsEvent(
      "profile_page_switch_to_public_click",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.VipStatus,
        AnalyticsEventParam.WeeklyTrader,
        AnalyticsEventParam.Ranking,
        AnalyticsEventParam.TabInfo,
      ),
    )

  // Reports as profile_page_trade_history_click. Its five keys match ProfilePagePerformanceClick.
  data object ProfilePageTradeClick :
    AnalyticsEvent(
      "profile_page_trade_history_click",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.VipStatus,
        AnalyticsEventParam.WeeklyTrader,
        AnalyticsEventParam.ProfileId,
        AnalyticsEventParam.ProfileUsername,
        AnalyticsEventParam.ProfileRanking,
      ),
    )

  // Same four keys as ProfilePageSwitchToPublicClick.
  data object ProfilePageTradeNowClick :
    AnalyticsEvent(
      "profile_page_trade_now_click",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.VipStatus,
        AnalyticsEventParam.WeeklyTrader,
        AnalyticsEventParam.Ranking,
        AnalyticsEventParam.TabInfo,
      ),
    )

  // Declares ButtonText and the three profile keys.
  data object ProfilePageUserFollowClick :
    AnalyticsEvent(
      "profile_page_user_follow_click",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.ButtonText,
        AnalyticsEventParam.ProfileId,
        AnalyticsEventParam.ProfileUsername,
        AnalyticsEventParam.ProfileRanking,
      ),
    )

  // Screen event declaring ProfileId, ProfileUsername and EventLocation.
  data object ProfilePageView :
    AnalyticsEvent(
      "profile_page_view",
      type = AnalyticsEventType.Screen,
      setOf(
        AnalyticsEventParam.ProfileId,
        AnalyticsEventParam.ProfileUsername,
        AnalyticsEventParam.EventLocation,
      ),
    )

  // Passes only the name and the named type, so params takes the empty default.
  data object ProfileTradeHistoryPageRefresh :
    AnalyticsEvent(
      "profile_trade_history_page_refresh",
      type = AnalyticsEventType.Track,
    )

  // Declares PositionId and EventLocation, the same pair as ProfitBoostFlipPositionConfirmClick.
  data object ProfitBoostAddPositionConfirmClick :
    AnalyticsEvent(
      "profit_boost_add_position_confirm_click",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.PositionId,
        AnalyticsEventParam.EventLocation,
      ),
    )

  // Declares Symbol only.
  data object ProfitBoostAvailabilityCheck :
    AnalyticsEvent(
      "profit_boost_availability_check",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.Symbol,
      ),
    )

  // Eleven keys, covering prices, the unrealized PnL pair, Amount and Leverage.
  data object ProfitBoostClick :
    AnalyticsEvent(
      "profit_boost_click",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.EventLocation,
        AnalyticsEventParam.PositionId,
        AnalyticsEventParam.Symbol,
        AnalyticsEventParam.Amount,
        AnalyticsEventParam.Leverage,
        AnalyticsEventParam.CurrentPrice,
        AnalyticsEventParam.Side,
        AnalyticsEventParam.EntryPrice,
        AnalyticsEventParam.MarkPrice,
        AnalyticsEventParam.UnRealizedPnL,
        AnalyticsEventParam.UnRealizedPnLPercentage,
      ),
    )

  // Declares BoostCost, DiscountRate, Duration and RemainingBoost together with EventLocation and
  // PositionId.
  data object ProfitBoostConfirmClick :
    AnalyticsEvent(
      "profit_boost_confirm_click",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.EventLocation,
        AnalyticsEventParam.PositionId,
        AnalyticsEventParam.BoostCost,
        AnalyticsEventParam.DiscountRate,
        AnalyticsEventParam.Duration,
        AnalyticsEventParam.RemainingBoost,
      ),
    )

  // Same two keys as ProfitBoostAddPositionConfirmClick.
  data object ProfitBoostFlipPositionConfirmClick :
    AnalyticsEvent(
      "profit_boost_flip_position_confirm_click",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.PositionId,
        AnalyticsEventParam.EventLocation,
      ),
    )

  // Screen event declaring Symbol only.
  data object ProfitBoostPageView :
    AnalyticsEvent(
      "profit_boost_page_view",
      type = AnalyticsEventType.Screen,
      setOf(
        AnalyticsEventParam.Symbol,
      ),
    )

  // No params argument, so no keys.
  data object PublicNowDoneClick :
    AnalyticsEvent(
      "public_now_done_click",
      type = AnalyticsEventType.Track,
    )

  // Passes emptySet() positionally in the params slot.
  data object QrScanPageView :
    AnalyticsEvent(
      "qr_scan_page_view",
      type = AnalyticsEventType.Screen,
      emptySet(),
    )

  // Declares RealizedPnL and ChallengeRank.
  data object RankingPageMyRankClick :
    AnalyticsEvent(
      "ranking_page_my_rank_click",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.RealizedPnL,
        AnalyticsEventParam.ChallengeRank,
      ),
    )

  // Declares ProfileId, ProfileUsername and ClickedRanking.
  data object RankingPageRankerClick :
    AnalyticsEvent(
      "ranking_page_ranker_click",
      type = AnalyticsEventType.Track,
      setOf(
        AnalyticsEventParam.ProfileId,
        AnalyticsEventParam.ProfileUsername,
        AnalyticsEventParam.ClickedRanking,
      ),
    )

  // Declares LeagueType, CurrentRanking, VipStatus and EventLocation.
  data object RankingPageView :
    AnalyticsEvent(
      "ranking_page_view",
      type = AnalyticsEventType.Screen,
      setOf(
        AnalyticsEventParam.LeagueType,
        AnalyticsEventParam.CurrentRanking,
        AnalyticsEventParam.VipStatus,
        AnalyticsEventParam.EventLocation,
      ),
    )


    // Declares Currency, AmountUSDT, Frequency and RecurAt, the set shared by the recurring
    // delete-confirm and select events.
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

    // Adds NumRecurred to the four recurring keys.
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

    // Same four recurring keys as RecurringContinueClick.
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

    // Declares Currency only.
    object RecurringFrequencyClick : AnalyticsEvent(
        name = "recurring_frequency_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Currency,
        )
    )

    // Declares Currency, Frequency and RecurAt, leaving out AmountUSDT.
    object RecurringFrequencyConfirmClick : AnalyticsEvent(
        name = "recurring_frequency_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Currency,
            AnalyticsEventParam.Frequency,
            AnalyticsEventParam.RecurAt,
        )
    )

    // Declares Currency and NumRecurring.
    object RecurringNewClick : AnalyticsEvent(
        name = "recurring_new_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Currency,
            AnalyticsEventParam.NumRecurring,
        )
    )

    // Same four recurring keys as RecurringContinueClick.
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

    // Declares EventLocation and ReferType.
    object ReferralBannerClick : AnalyticsEvent(
        name = "referral_banner_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.ReferType,
        )
    )

    // Declares ReferralType and FromRoute.
    object ReferralLinkClick : AnalyticsEvent(
        name = "referral_link_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ReferralType,
            AnalyticsEventParam.FromRoute
        )
    )

    // Declares ChannelName only.
    object ReferralShareLinkChannelClick : AnalyticsEvent(
        name = "referral_share_link_channel_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ChannelName,
        )
    )

    // Declares FeedId and ReportType.
    data object ReportPostClick : AnalyticsEvent(
        name = "report_post_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.FeedId,
            AnalyticsEventParam.ReportType,
        )
    )

    // Declares ImageName and ReferralUser.
    object RewardHubBannerClick : AnalyticsEvent(
        name = "reward_hub_banner_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ImageName,
            AnalyticsEventParam.ReferralUser,
        )
    )

    // Declares Task and MoreTaskNumber.
    object RewardHubBottomSheetClick : AnalyticsEvent(
        name = "reward_hub_bottom_sheet_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Task,
            AnalyticsEventParam.MoreTaskNumber,
        )
    )

    // Adds ImageName to the two keys of the bottom-sheet click.
    object RewardHubBottomSheetView : AnalyticsEvent(
        name = "reward_hub_bottom_sheet_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.ImageName,
            AnalyticsEventParam.Task,
            AnalyticsEventParam.MoreTaskNumber,
        )
    )

    // Declares ReferralUser, EventLocation and IsNew.
    object RewardHubIconClick : AnalyticsEvent(
        name = "reward_hub_icon_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ReferralUser,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.IsNew,
        )
    )

    // Declares UserId only, like SignUpComplete.
    data object SSOSignUpComplete : AnalyticsEvent(
        name = "sso_sign_up_complete",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.UserId
        )
    )

    // Declares AuthType and ReferralCode.
    object SSOSignUpConfirmClick : AnalyticsEvent(
        name = "sso_signup_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.AuthType,
            AnalyticsEventParam.ReferralCode
        )
    )

    // Declares EventName, EventTs and EventLocation.
    data object ScheduleOrderClick : AnalyticsEvent(
        name = "schedule_order_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventName,
            AnalyticsEventParam.EventTs,
            AnalyticsEventParam.EventLocation,
        )
    )

    // No params argument, so no keys.
    data object SearchBarClick : AnalyticsEvent(
        name = "search_bar_click",
        type = AnalyticsEventType.Track
    )

    // Declares TradeType, Symbol and IsOnOff.
    data object SearchFavoriteClick : AnalyticsEvent(
        name = "search_favorite_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.TradeType,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.IsOnOff,
        )
    )

    // Declares NumHistory only.
    data object SearchHistoryDeleteClick : AnalyticsEvent(
        name = "search_history_delete_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.NumHistory,
        )
    )

    // Declares Side and NumHistory.
    data object SearchHistoryDropdownClick : AnalyticsEvent(
        name = "search_history_dropdown_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Side,
            AnalyticsEventParam.NumHistory,
        )
    )

    // Declares SearchWord only.
    data object SearchQueryEnterClicked : AnalyticsEvent(
        name = "search_query_enter_clicked",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.SearchWord
        )
    )

    // Declares TradeType and SearchWord.
    data object SearchSeeAllClick : AnalyticsEvent(
        name = "search_see_all_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.TradeType,
            AnalyticsEventParam.SearchWord,
        )
    )

    // Screen event with no params argument.
    data object SearchSelectionsView : AnalyticsEvent(
        name = "search_selections_view",
        type = AnalyticsEventType.Screen
    )

    // No params argument, so no keys.
    data object SearchTradeNowClick : AnalyticsEvent(
        name = "search_trade_now_click",
        type = AnalyticsEventType.Track
    )

    // Declares SearchType only.
    data object SearchTypeClick : AnalyticsEvent(
        name = "search_type_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.SearchType
        )
    )

    // Declares Purpose and Method, the same pair as SecurityAuthView.
    data object SecurityAuthVerified : AnalyticsEvent(
        name = "security_auth_verified",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Purpose,
            AnalyticsEventParam.Method,
        )
    )

    // Screen counterpart with the same two keys.
    data object SecurityAuthView : AnalyticsEvent(
        name = "security_auth_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.Purpose,
            AnalyticsEventParam.Method,
        )
    )

    // Declares CarouselType, TradeType and ListType.
    object SeeAllClick : AnalyticsEvent(
        name = "see_all_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.CarouselType,
            AnalyticsEventParam.TradeType,
            AnalyticsEventParam.ListType,
        )
    )

    // Passes both name and type positionally, so params falls back to emptySet().
    data object SeeAllEconomicEventsClick : AnalyticsEvent("see_all_economic_events_click", AnalyticsEventType.Track)

    // Two positional arguments followed by a named params argument, declaring EventLocation.
    data object SeeAllMarketNewsClick : AnalyticsEvent("see_all_market_news_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.EventLocation))

    // Reports as deposit_network_click. It declares Currency, Network and ListOrder.
    object SelectDepositNetworkClick : AnalyticsEvent("deposit_network_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.Currency, AnalyticsEventParam.Network, AnalyticsEventParam.ListOrder))

    // An empty setOf(), so no keys.
    data object SelectNetworkBottomSheetView : AnalyticsEvent("select_network_bottom_sheet_view", AnalyticsEventType.Screen, params = setOf())

    // Declares Percentage, PercentageType, EventLocation, TradeType and Symbol.
    data object SelectPercentageClick : AnalyticsEvent("select_percentage_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.Percentage, AnalyticsEventParam.PercentageType, AnalyticsEventParam.EventLocation, AnalyticsEventParam.TradeType, AnalyticsEventParam.Symbol))

    // Declares Period and the three profile keys.
    data object SelectPeriodClick : AnalyticsEvent("select_period_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.Period, AnalyticsEventParam.ProfileId, AnalyticsEventParam.ProfileUsername, AnalyticsEventParam.ProfileRanking))

    // Declares TabType and FilterType.
    object SelectionListFilterClick : AnalyticsEvent("selection_list_filter_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.TabType, AnalyticsEventParam.FilterType))

    // Declares TradeType, TabType, SortBy and SortDir.
    object SelectionListSortClick : AnalyticsEvent("selection_list_sort_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.TradeType, AnalyticsEventParam.TabType, AnalyticsEventParam.SortBy, AnalyticsEventParam.SortDir))

    // Declares TabType, TradeType and ListType.
    object SelectionTabClick : AnalyticsEvent("selection_tab_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.TabType, AnalyticsEventParam.TradeType, AnalyticsEventParam.ListType))

    // Declares FilterType, IsOnOff and Symbol.
    object SelectionTabFavoriteClick : AnalyticsEvent("selection_tab_favorite_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.FilterType, AnalyticsEventParam.IsOnOff, AnalyticsEventParam.Symbol))

    // Only name and type are given, so no keys.
    object SendClick : AnalyticsEvent("send_click", AnalyticsEventType.Track)

    // Declares Currency, Amount, Fee, FeeUSDT and AmountUSDT.
    object SendNowClick : AnalyticsEvent("send_now_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.Currency, AnalyticsEventParam.Amount, AnalyticsEventParam.Fee, AnalyticsEventParam.FeeUSDT, AnalyticsEventParam.AmountUSDT))

    // Declares Symbol only.
    object SetLeverageClick : AnalyticsEvent("set_leverage_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.Symbol))

    // Screen event with no params argument.
    data object SetPositionModePageView : AnalyticsEvent("set_position_mode_page_view", AnalyticsEventType.Screen)

    // No params argument, so no keys.
    data object SetToPrivateButtonClick : AnalyticsEvent("set_to_private_button_click", AnalyticsEventType.Track)

    // No params argument, so no keys.
    data object SetToPrivateCloseClick : AnalyticsEvent("set_to_private_close_click", AnalyticsEventType.Track)

    // Declares EventLocation and NotiSettingsMenu.
    object SettingsClick : AnalyticsEvent("settings_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.EventLocation, AnalyticsEventParam.NotiSettingsMenu))

    // Reports as settings_history_option_click and declares HistoryType.
    object SettingsHistoryOptionsClick : AnalyticsEvent("settings_history_option_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.HistoryType))

    // Reports as account_menu_click. It declares six keys, including MenuParent and
    // GracePeriodFlag.
    object SettingsMenuClick : AnalyticsEvent("account_menu_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.MenuName, AnalyticsEventParam.MenuParent, AnalyticsEventParam.ListOrder, AnalyticsEventParam.IsNew, AnalyticsEventParam.EventClassification, AnalyticsEventParam.GracePeriodFlag))

    // Declares LatestTrade, PositionId, UploadType, PostMessage and FeedId.
    data object SharePostClick : AnalyticsEvent("share_post_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.LatestTrade, AnalyticsEventParam.PositionId, AnalyticsEventParam.UploadType, AnalyticsEventParam.PostMessage, AnalyticsEventParam.FeedId))

    // Screen event with no params argument.
    data object ShareToFeedBottomSheetView : AnalyticsEvent("share_to_feed_bottom_sheet_view", AnalyticsEventType.Screen)

    // Declares BannerName only.
    object SignInBannerClick : AnalyticsEvent("sign_in_banner_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.BannerName))

    // Declares AuthType only.
    object SignInClick : AnalyticsEvent("sign_in_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.AuthType))

    // Reports as sign_in_complete and declares UserId and AuthType.
    object SignInCompleted : AnalyticsEvent("sign_in_complete", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.UserId, AnalyticsEventParam.AuthType))

    // Screen event with no params argument.
    object SignInPageView : AnalyticsEvent("sign_in_page_view", AnalyticsEventType.Screen)

    // No params argument, so no keys.
    object SignUpBonusCloseClick : AnalyticsEvent("sign_up_bonus_close_click", AnalyticsEventType.Track)

    // No params argument, so no keys.
    object SignUpBonusLimitationClick : AnalyticsEvent("sign_up_bonus_limitation_click", AnalyticsEventType.Track)

    // Declares UserId only.
    data object SignUpComplete : AnalyticsEvent("sign_up_complete", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.UserId))

    // Screen event with no params argument.
    object SignUpPageView : AnalyticsEvent("sign_up_page_view", AnalyticsEventType.Screen)

    // Reports as sign_up_bonus_start_trading_click and declares BannerText.
    object SignupBonusStartTradingClick : AnalyticsEvent("sign_up_bonus_start_trading_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.BannerText))

    // Seven keys, including VipStatus, Social, WeeklyTrader, the profile keys and UserName.
    data object SocialLandingClick : AnalyticsEvent("social_landing_click", AnalyticsEventType.Track, params = setOf(AnalyticsEventParam.VipStatus, AnalyticsEventParam.Social, AnalyticsEventParam.WeeklyTrader, AnalyticsEventParam.ProfileId, AnalyticsEventParam.ProfileUsername, AnalyticsEventParam.ProfileRanking, AnalyticsEventParam.UserName))

    // No params argument, so no keys.
    data object SocialReferralAlertsTurnOnClick : AnalyticsEvent("social_referral_alerts_turn_on_click", AnalyticsEventType.Track)


  // No params argument, so the empty default applies.
  data object SocialReferralBoostSheetDismiss : AnalyticsEvent(
    name = "social_referral_boost_sheet_dismiss",
    type = AnalyticsEventType.Track
  )

  // Declares CollectAmount, the same single key as SocialReferralInviteClick.
  data object SocialReferralClaimClick : AnalyticsEvent(
    name = "social_referral_claim_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.CollectAmount
    )
  )

  // No params argument, so no keys.
  data object SocialReferralDepositClick : AnalyticsEvent(
    name = "social_referral_deposit_click",
    type = AnalyticsEventType.Track
  )

  // No params argument, so no keys.
  data object SocialReferralEarnQuickerClick : AnalyticsEvent(
    name = "social_referral_earn_quicker_click",
    type = AnalyticsEventType.Track
  )

  // No params argument, so no keys.
  data object SocialReferralIdVerifyNowClick : AnalyticsEvent(
    name = "social_referral_id_verify_now_click",
    type = AnalyticsEventType.Track
  )

  // Same single CollectAmount key as the claim click.
  data object SocialReferralInviteClick : AnalyticsEvent(
    name = "social_referral_invite_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.CollectAmount
    )
  )

  // No params argument, so no keys.
  data object SocialReferralJoinClick : AnalyticsEvent(
    name = "social_referral_join_click",
    type = AnalyticsEventType.Track
  )

  // Screen event with no params argument.
  data object SocialReferralNotiBottomSheetView : AnalyticsEvent(
    name = "social_referral_noti_bottom_sheet_view",
    type = AnalyticsEventType.Screen
  )

  // Screen event with no params argument.
  data object SocialReferralPageView : AnalyticsEvent(
    name = "social_referral_page_view",
    type = AnalyticsEventType.Screen
  )

  // No params argument, so no keys.
  data object SocialReferralPromotionDetailsClick : AnalyticsEvent(
    name = "social_referral_promotion_details_click",
    type = AnalyticsEventType.Track
  )

  // No params argument, so no keys.
  data object SocialReferralWhatDepositClick : AnalyticsEvent(
    name = "social_referral_what_deposit_click",
    type = AnalyticsEventType.Track
  )

  // Declares ClickedText only.
  data object SparkDetailsClick : AnalyticsEvent(
    name = "spark_details_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.ClickedText
    )
  )

  // Declares NumSparks only.
  data object SparkLaunchPoolParticiationConfirmClick : AnalyticsEvent(
    name = "spark_launchpool_participation_confirm_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.NumSparks
    )
  )

  // Declares NumSparks and AvailableSparks.
  data object SparkLaunchpoolParticipateClick : AnalyticsEvent(
    name = "spark_launchpool_participate_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.NumSparks,
      AnalyticsEventParam.AvailableSparks
    )
  )

  // Declares Currency, EventLocation and ButtonText.
  data object SpotListButtonClick : AnalyticsEvent(
    name = "spot_list_button_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.Currency,
      AnalyticsEventParam.EventLocation,
      AnalyticsEventParam.ButtonText
    ),
  )

  // Declares Currency and IsError on one line.
  object StakeAddCryptoClick : AnalyticsEvent(
    name = "stake_add_crypto_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.Currency, AnalyticsEventParam.IsError
    )
  )

  // Declares Currency only.
  object StakeAddCryptoConvertClick : AnalyticsEvent(
    name = "stake_add_crypto_convert_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.Currency
    )
  )

  // Same single Currency key as the convert variant.
  object StakeAddCryptoDepositClick : AnalyticsEvent(
    name = "stake_add_crypto_deposit_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.Currency
    )
  )

  // Declares Currency, EventLocation, Status and SetOn.
  data object StakeAutoConvertClick : AnalyticsEvent(
    name = "stake_auto_convert_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.Currency,
      AnalyticsEventParam.EventLocation,
      AnalyticsEventParam.Status,
      AnalyticsEventParam.SetOn
    ),
  )

  // Declares StakeAutoConvertClick's keys without EventLocation.
  data object StakeAutoConvertInfoClick : AnalyticsEvent(
    name = "stake_auto_convert_info_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.Currency,
      AnalyticsEventParam.SetOn,
      AnalyticsEventParam.Status
    ),
  )

  // Declares Symbol only.
  object StakeBecomeVipClick : AnalyticsEvent(
    name = "stake_become_vip_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.Symbol
    )
  )

  // Seven keys, including both APR and APRVip, RewardAmount, TotalQuantity and MyQuantity.
  object StakeButtonClick : AnalyticsEvent(
    name = "stake_button_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.APR,
      AnalyticsEventParam.Symbol,
      AnalyticsEventParam.RewardAmount,
      AnalyticsEventParam.TotalQuantity,
      AnalyticsEventParam.MyQuantity,
      AnalyticsEventParam.VipStatus,
      AnalyticsEventParam.APRVip
    )
  )

  // Declares Quantity and Symbol.
  object StakeConfirmClick : AnalyticsEvent(
    name = "stake_confirm_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.Quantity,
      AnalyticsEventParam.Symbol
    )
  )

  // Declares Symbol only.
  object StakeConvertToUSDTClick : AnalyticsEvent(
    name = "stake_convert_to_usdt_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.Symbol
    )
  )

  // Declares EventLocation and ButtonText.
  data object StakeGoToEarnClick : AnalyticsEvent(
    name = "stake_go_to_earn_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.EventLocation,
      AnalyticsEventParam.ButtonText
    ),
  )

  // Screen event declaring Currency only.
  data object StakeHedgeBottomSheetView : AnalyticsEvent(
    name = "stake_hedge_bottom_sheet_view",
    type = AnalyticsEventType.Screen,
    params = setOf(
      AnalyticsEventParam.Currency
    )
  )

  // Declares Currency and EventLocation.
  data object StakeHedgeClick : AnalyticsEvent(
    name = "stake_hedge_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.Currency,
      AnalyticsEventParam.EventLocation
    ),
  )

  // Declares Currency only.
  data object StakeHedgeOrderClick : AnalyticsEvent(
    name = "stake_hedge_order_click",
    type = AnalyticsEventType.Track,
    params = setOf(
      AnalyticsEventParam.Currency
    )
  )


    // Declares Percentage and Symbol.
    object StakePercentageClick : AnalyticsEvent(
        name = "stake_percentage_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.Percentage, AnalyticsEventParam.Symbol),
    )

    // Declares Currency and ButtonText.
    data object StakeHedgeSolutionClick : AnalyticsEvent(
        name = "stake_hedge_solution_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.Currency, AnalyticsEventParam.ButtonText),
    )

    // Declares Currency only.
    data object StakeHedgeProceedClick : AnalyticsEvent(
        name = "stake_hedge_proceed_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.Currency),
    )

    // Declares Symbol and AverageCost.
    data object StartUpdateAverageCostClick : AnalyticsEvent(
        name = "start_update_average_cost_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.Symbol, AnalyticsEventParam.AverageCost),
    )

    // Declares Symbol, PercentageDiff and Side.
    object TopMoverAlertAppPushClick : AnalyticsEvent(
        name = "top_mover_alert_app_push_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.PercentageDiff,
            AnalyticsEventParam.Side,
        ),
    )

    // Declares EventClassification only.
    data object SupportAboutUsClick : AnalyticsEvent(
        name = "support_about_us_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.EventClassification)
    )

    // Screen event with no params argument.
    data object ToggleSettingBottomSheetView : AnalyticsEvent(
        name = "toggle_setting_bottom_sheet_view",
        type = AnalyticsEventType.Screen
    )

    // Declares ButtonText only.
    data object SwitchPublicButtonClick : AnalyticsEvent(
        name = "switch_public_button_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.ButtonText),
    )

    // Declares ToggleType and PrivateInfo.
    data object SwitchPublicToggleClick : AnalyticsEvent(
        name = "switch_public_toggle_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.ToggleType, AnalyticsEventParam.PrivateInfo)
    )

    // No params argument, so no keys.
    data object SwitchToPublicLinkClick : AnalyticsEvent(
        name = "switch_to_public_link_click",
        type = AnalyticsEventType.Track,
    )

    // Screen event with no params argument.
    data object SwitchPublicBottomSheetView : AnalyticsEvent(
        name = "switch_public_bottom_sheet_view",
        type = AnalyticsEventType.Screen,
    )

    // Declares Symbol, MultipliedBy and AmountUSDT.
    object StakePageYourTotalRewardClick : AnalyticsEvent(
        name = "stake_page_your_total_reward_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.MultipliedBy,
            AnalyticsEventParam.AmountUSDT,
        ),
    )

    // No params argument, so no keys.
    object StakeTradingMultiplierDepositButtonClick : AnalyticsEvent(
        name = "stake_trading_multiplier_deposit_button_click",
        type = AnalyticsEventType.Track,
    )

    // Declares Symbol, MultipliedBy and TotalTradingVolume.
    object StakeTradingMultiplierClick : AnalyticsEvent(
        name = "stake_trading_multiplier_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.MultipliedBy,
            AnalyticsEventParam.TotalTradingVolume,
        ),
    )

    // Declares CurrentInterval only.
    data object TopMoversIntervalClick : AnalyticsEvent(
        name = "top_movers_interval_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.CurrentInterval,
        ),
    )

    // Declares LastSetInterval only.
    data object TopMoversIntervalConfirmClick : AnalyticsEvent(
        name = "top_movers_interval_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.LastSetInterval,
        ),
    )

    // Declares KycEventType and KycPayload.
    object SumsubEventOccurred : AnalyticsEvent(
        name = "sumsub_event_occurred",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.KycEventType,
            AnalyticsEventParam.KycPayload,
        ),
    )

    // Declares the three profile keys, Side, Symbol and the realized PnL pair.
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

    // Eight keys, including Position, EntryPrice and PositionOpenDuration.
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

    // No params argument, so no keys.
    data object TopTradersPositionsInfoClick : AnalyticsEvent(
        name = "top_traders_positions_info_click",
        type = AnalyticsEventType.Track,
    )

    // No params argument, so no keys.
    data object TopTradersPositionsLearnMoreClick : AnalyticsEvent(
        name = "top_traders_positions_learn_more_click",
        type = AnalyticsEventType.Track,
    )

    // Declares Symbol only.
    data object TopTradersPositionsTradeNowClick : AnalyticsEvent(
        name = "top_traders_positions_trade_now_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.Symbol)
    )

    // No params argument, so no keys.
    object TotalBalanceExpandClick : AnalyticsEvent(
        name = "total_balance_expand_click",
        type = AnalyticsEventType.Track,
    )

    // Declares SectionType only.
    object TotalBalanceSubTabClick : AnalyticsEvent(
        name = "total_balance_sub_tab_click",
        type = AnalyticsEventType.Track,
        params = setOf(AnalyticsEventParam.SectionType),
    )

    // Eight keys, including FromEntryPercentage, PartialRatio, FlagKey and Variant.
    data object TpslSettingView : AnalyticsEvent(
        name = "tpsl_setting_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.FromEntryPercentage,
            AnalyticsEventParam.PartialRatio,
            AnalyticsEventParam.FlagKey,
            AnalyticsEventParam.Variant
        )
    )

    // No params argument, so no keys.
    object TpSlTootipClick : AnalyticsEvent(
        name = "tpsl_tooltip_click",
        type = AnalyticsEventType.Track,
    )

    // Declares seven keys, the same set as TpslPriceEditClick, TpslPriceResetClick and
    // TpslSettingExitClick.
    data object TpslPriceClearClick : AnalyticsEvent(
        name = "tpsl_price_clear_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.FromEntryPercentage,
            AnalyticsEventParam.FlagKey,
            AnalyticsEventParam.Variant
        )
    )

    // Same seven TP/SL keys as the clear click.
    data object TpslPriceEditClick : AnalyticsEvent(
        name = "tpsl_price_edit_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.FromEntryPercentage,
            AnalyticsEventParam.FlagKey,
            AnalyticsEventParam.Variant
        )
    )

    // Same seven TP/SL keys again.
    data object TpslPriceResetClick : AnalyticsEvent(
        name = "tpsl_price_reset_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.FromEntryPercentage,
            AnalyticsEventParam.FlagKey,
            AnalyticsEventParam.Variant
        )
    )

    // Fifteen keys, the most in the TP/SL group, adding prices, Quantity, PositionId, EstimatedPnL
    // and ChartShow.
    data object TpslSettingConfirmClick : AnalyticsEvent(
        name = "tpsl_setting_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.ChartShow,
            AnalyticsEventParam.PositionId,
            AnalyticsEventParam.Quantity,
            AnalyticsEventParam.FromEntryPercentage,
            AnalyticsEventParam.EstimatedPnL,
            AnalyticsEventParam.CurrentPrice,
            AnalyticsEventParam.EntryPrice,
            AnalyticsEventParam.TriggerPrice,
            AnalyticsEventParam.PartialRatio,
            AnalyticsEventParam.FlagKey,
            AnalyticsEventParam.Variant
        )
    )

    // Eleven keys, including TpSlPrice, LiquidationPrice and the unrealized PnL pair.
    data object TpslSettingDeleteClick : AnalyticsEvent(
        name = "tpsl_setting_delete_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.EntryPrice,
            AnalyticsEventParam.LiquidationPrice,
            AnalyticsEventParam.UnRealizedPnLPercentage,
            AnalyticsEventParam.UnRealizedPnL,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Quantity,
            AnalyticsEventParam.TpSlPrice,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.PositionId,
            AnalyticsEventParam.Side
        )
    )

    // Same seven keys as the TP/SL price clear, edit and reset events.
    data object TpslSettingExitClick : AnalyticsEvent(
        name = "tpsl_setting_exit_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.FromEntryPercentage,
            AnalyticsEventParam.FlagKey,
            AnalyticsEventParam.Variant
        )
    )

    // Declares PositionId, Symbol, TpSlType, FromRoute and PositionMode.
    object TpSlSettingRemoveConfirmClick : AnalyticsEvent(
        name = "tpsl_setting_remove_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.PositionId,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.FromRoute,
            AnalyticsEventParam.PositionMode
        )
    )

    // Eight keys, including EstimatedPnL, EstimatedPnLPercentage and
    // PercentageDiffFromMarketPrice.
    object TpSlRemoveConfirmClick : AnalyticsEvent(
        name = "tpsl_remove_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.TpSlType,
            AnalyticsEventParam.EntryPrice,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.EstimatedPnL,
            AnalyticsEventParam.EstimatedPnLPercentage,
            AnalyticsEventParam.PercentageDiffFromMarketPrice,
            AnalyticsEventParam.TriggerPrice
        )
    )

    // Thirteen keys, spanning list position, search context (SearchWord and SearchType) and
    // sorting (SortBy and SortDir).
    data object TradeCryptoClick : AnalyticsEvent(
        name = "trade_crypto_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.BookMarkedTs,
            AnalyticsEventParam.TradeType,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.ListOrder,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.CarouselType,
            AnalyticsEventParam.UnitPrice,
            AnalyticsEventParam.PriceChangePercentage,
            AnalyticsEventParam.SearchWord,
            AnalyticsEventParam.SearchType,
            AnalyticsEventParam.SortBy,
            AnalyticsEventParam.SortDir,
            AnalyticsEventParam.TimeInterval
        )
    )

    // Declares Symbol and PauseType.
    object TradePauseBottomSheetView : AnalyticsEvent(
        name = "trade_pause_bottom_sheet_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.PauseType
        )
    )

    // Declares Symbol only.
    object TradePauseBackButtonClick : AnalyticsEvent(
        name = "trade_pause_back_button_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol
        )
    )

    // Eight keys, including Roi, Pnl, EntryPrice and ClosingPrice.
    object TradePerformanceSharePageView : AnalyticsEvent(
        name = "trade_performance_share_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.Roi,
            AnalyticsEventParam.EntryPrice,
            AnalyticsEventParam.ClosingPrice,
            AnalyticsEventParam.Pnl,
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Symbol
        )
    )

    // Eight keys, including ProfitBoostMode and the unrealized PnL pair.
    data object TradePerformanceShareClick: AnalyticsEvent(
        name = "trade_performance_share_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.PositionStatus,
            AnalyticsEventParam.UnRealizedPnL,
            AnalyticsEventParam.UnRealizedPnLPercentage,
            AnalyticsEventParam.FundsInvested,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.ProfitBoostMode
        )
    )

    // Nine keys. TradePerformanceDetailDownloadClick declares the same set minus EventLocation and
    // PositionStatus.
    data object TradePerformanceDetailShareClick: AnalyticsEvent(
        name = "trade_performance_detail_share_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.EntryPrice,
            AnalyticsEventParam.CurrentPrice,
            AnalyticsEventParam.Roi,
            AnalyticsEventParam.Pnl,
            AnalyticsEventParam.PositionStatus,
        )
    )


    // Seven keys, the detail share set without EventLocation and PositionStatus.
    data object TradePerformanceDetailDownloadClick: AnalyticsEvent(
        name = "trade_performance_detail_download_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.EntryPrice,
            AnalyticsEventParam.CurrentPrice,
            AnalyticsEventParam.Roi,
            AnalyticsEventParam.Pnl
        )
    )

    // Ten keys, including the profile keys, PositionId, Quantity and RealizedPnL.
    data object TradeHistoryPositionClick: AnalyticsEvent(
        name = "trade_history_position_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.ProfileId,
            AnalyticsEventParam.ProfileUsername,
            AnalyticsEventParam.PositionId,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.ProfileRanking,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.PositionStatus,
            AnalyticsEventParam.Quantity,
            AnalyticsEventParam.RealizedPnL
        )
    )

    // Declares TooltipText only.
    data object TradingOnboardingTooltipView : AnalyticsEvent(
        name = "trading_onboarding_tooltip_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.TooltipText,
        )
    )

    // Same single TooltipText key as the tooltip view.
    data object TradingOnboardingTooltipClick : AnalyticsEvent(
        name = "trading_onboarding_tooltip_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.TooltipText,
        )
    )

    // Same TooltipText key again.
    data object TradingOnboardingTooltipCloseClick : AnalyticsEvent(
        name = "trading_onboarding_tooltip_close_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.TooltipText,
        )
    )

    // Declares Title and OnboardingPageNum.
    data object TradingOnboardingPageView : AnalyticsEvent(
        name = "trading_onboarding_page_view",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Title,
            AnalyticsEventParam.OnboardingPageNum,
        )
    )

    // Adds ButtonText to Title and OnboardingPageNum.
    data object TradingOnboardingButtonClick : AnalyticsEvent(
        name = "trading_onboarding_button_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Title,
            AnalyticsEventParam.OnboardingPageNum,
            AnalyticsEventParam.ButtonText,
        )
    )

    // Adds LinkText to Title and OnboardingPageNum.
    data object TradingOnboardingLinkClick : AnalyticsEvent(
        name = "trading_onboarding_link_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Title,
            AnalyticsEventParam.OnboardingPageNum,
            AnalyticsEventParam.LinkText,
        )
    )

    // Declares the NudgeBodyText and NudgeClickText pair.
    data object TradingNudgeView : AnalyticsEvent(
        name = "trading_nudge_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.NudgeBodyText,
            AnalyticsEventParam.NudgeClickText,
        )
    )

    // Same nudge text pair as TradingNudgeView.
    data object TradingNudgeCloseClick : AnalyticsEvent(
        name = "trading_nudge_close_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.NudgeBodyText,
            AnalyticsEventParam.NudgeClickText,
        )
    )

    // Same nudge text pair again.
    data object TradingNudgeClick : AnalyticsEvent(
        name = "trading_nudge_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.NudgeBodyText,
            AnalyticsEventParam.NudgeClickText,
        )
    )

    // Declares EventClassification, NudgeClickText and Identifier.
    data object TradingRebateNudgeClick : AnalyticsEvent(
        name = "trading_rebate_nudge_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventClassification,
            AnalyticsEventParam.NudgeClickText,
            AnalyticsEventParam.Identifier
        )
    )

    // Same three keys as TradingRebateNudgeClick.
    data object TradingRebateNudgeCloseClick : AnalyticsEvent(
        name = "trading_rebate_nudge_close_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventClassification,
            AnalyticsEventParam.NudgeClickText,
            AnalyticsEventParam.Identifier
        )
    )

    // Declares EventLocation, CurrentVersion and UpdateVersion, the set shared by the three
    // UpdatePopUp events.
    object UpdateClick : AnalyticsEvent(
        name = "update_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.CurrentVersion,
            AnalyticsEventParam.UpdateVersion,
        )
    )


    // Screen event with the same three version keys.
    object UpdatePopUpView : AnalyticsEvent(
        name = "update_pop_up_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.CurrentVersion,
            AnalyticsEventParam.UpdateVersion,
        )
    )

    // Same three version keys.
    object UpdatePopUpCancelClick : AnalyticsEvent(
        name = "update_pop_up_cancel_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.CurrentVersion,
            AnalyticsEventParam.UpdateVersion,
        )
    )

    // Same three version keys, the last of four update events with an identical set.
    object UpdatePopUpClick : AnalyticsEvent(
        name = "update_pop_up_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.CurrentVersion,
            AnalyticsEventParam.UpdateVersion,
        )
    )

    // Declares TradeType and ListType.
    object TrendingListTypeClick: AnalyticsEvent(
        name = "trending_list_type_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.TradeType,
            AnalyticsEventParam.ListType,
        )
    )

    // Declares PositionStatus only.
    data object TradingActivityPositionTypeClick: AnalyticsEvent(
        name = "trading_activity_position_type_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.PositionStatus,
        )
    )


    // Declares Symbol and TriggerType.
    data object TriggerOrderTypeSelectClick: AnalyticsEvent(
        name = "trigger_order_type_select_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TriggerType,
        )
    )

    // Declares FollowType, the three profile keys and VipStatus.
    data object UserFollowHistoryClick: AnalyticsEvent(
        name = "user_follow_history_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.FollowType,
            AnalyticsEventParam.ProfileId,
            AnalyticsEventParam.ProfileUsername,
            AnalyticsEventParam.ProfileRanking,
            AnalyticsEventParam.VipStatus,
        )
    )

    // Share
    data object TradePerformanceTopShareClick: AnalyticsEvent(
        name = "trade_performance_top_share_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.PositionStatus,
            AnalyticsEventParam.Pnl,
            AnalyticsEventParam.Roi,
            AnalyticsEventParam.FundsInvested,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage
        )
    )

    // NPS
    object UserNpsPageView: AnalyticsEvent(
        name = "user_nps_page_view",
        type = AnalyticsEventType.Screen,
    )

    // USDT
    object UsdtDetailClick: AnalyticsEvent(
        name = "usdt_detail_click",
        type = AnalyticsEventType.Track
    )

    // Declares Symbol only.
    object UnstakeTextLinkClick: AnalyticsEvent(
        name = "unstake_text_link_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol
        )
    )

    // Same single Symbol key as the unstake link click.
    object UnstakeConfirmClick: AnalyticsEvent(
        name = "unstake_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol
        )
    )

    // Declares Symbol and AverageCost.
    data object UpdateAverageCostClick: AnalyticsEvent(
        name = "update_average_cost_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.AverageCost
        )
    )

    // Leading commas are layout only. It declares NumStars, RatingCategory, Comments and
    // InterviewParticipation.
    object UserNpsSubmitClick : AnalyticsEvent(
        name = "user_nps_submit_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.NumStars
            , AnalyticsEventParam.RatingCategory
            , AnalyticsEventParam.Comments
            , AnalyticsEventParam.InterviewParticipation
        ),
    )

    // Screen event with no params argument.
    object UsernameChangeErrorView : AnalyticsEvent(
        name = "username_change_error_view",
        type = AnalyticsEventType.Screen,
    )

    // Declares EventClassification and VipStatus.
    object VIPBenefitPageTrialBannerClick : AnalyticsEvent(
        name = "vip_benefit_page_trial_banner_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventClassification
            , AnalyticsEventParam.VipStatus
        ),
    )

    // Six keys, including VipUser, TradingDays, VipVolumeRequired and EntryPath.
    object VIPBenefitsDetailClick : AnalyticsEvent(
        name = "vip_benefits_detail_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventClassification
            , AnalyticsEventParam.VipUser
            , AnalyticsEventParam.TotalTradingVolume
            , AnalyticsEventParam.TradingDays
            , AnalyticsEventParam.VipVolumeRequired
            , AnalyticsEventParam.EntryPath
        ),
    )

    // Declares EventClassification only.
    object VIPBenefitsTooltipView : AnalyticsEvent(
        name = "vip_benefits_tooltip_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.EventClassification
        ),
    )

    // Same VolumeRecent15days and UsdtBalance pair as AlmostVIPNudgeView.
    object VIPNudgeClick : AnalyticsEvent(
        name = "vip_nudge_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.VolumeRecent15days
            , AnalyticsEventParam.UsdtBalance
        ),
    )

    // Declares KycLevel only.
    object VerificationGotoButton : AnalyticsEvent(
        name = "verification_goto_button",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.KycLevel
        ),
    )

    // Same single KycLevel key as VerificationGotoButton.
    object VerificationOpenButton : AnalyticsEvent(
        name = "verification_open_button",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.KycLevel
        ),
    )

    // Declares OrderStatus, both position counts and TradeType.
    object ViewAllPositionsClick : AnalyticsEvent(
        name = "view_all_positions_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.OrderStatus,
            AnalyticsEventParam.NumOpenPositions,
            AnalyticsEventParam.NumPendingPositions,
            AnalyticsEventParam.TradeType
        ),
    )

    // Declares UsdtBalance, BaseAPR and ExtraAPR.
    data object ViewAssetAllocationClick : AnalyticsEvent(
        name = "view_asset_allocation_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.UsdtBalance,
            AnalyticsEventParam.BaseAPR,
            AnalyticsEventParam.ExtraAPR
        ),
    )

    // Same two VIP nudge keys.
    object ViewVIPBenefitsClick : AnalyticsEvent(
        name = "view_vip_benefits_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.VolumeRecent15days
            , AnalyticsEventParam.UsdtBalance
        ),
    )

    // Five keys, including VipTenureDays.
    object VipBannerView : AnalyticsEvent(
        name = "vip_banner_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.VipUser
            , AnalyticsEventParam.TotalTradingVolume
            , AnalyticsEventParam.TradingDays
            , AnalyticsEventParam.VipVolumeRequired
            , AnalyticsEventParam.VipTenureDays
        ),
    )

    // Declares EventClassification only.
    data object VipEligibilityCheckClick : AnalyticsEvent(
        name = "vip_eligibility_check_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.EventClassification
        ),
    )

    // Declares Network only.
    data object WithdrawAddressBookClick : AnalyticsEvent(
        name = "withdraw_address_book_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Network,
        ),
    )

    // Screen event declaring Currency only.
    object WithdrawAddressPageView : AnalyticsEvent(
        name = "withdraw_address_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.Currency,
        ),
    )

    // Declares Network only.
    data object WithdrawAddressQrScanClick : AnalyticsEvent(
        name = "withdraw_address_qr_scan_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Network,
        ),
    )

    // Declares Network only.
    data object WithdrawContinueClick : AnalyticsEvent(
        name = "withdraw_continue_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Network,
        ),
    )

    // Declares Currency only.
    object WithdrawCryptoClick : AnalyticsEvent(
        name = "withdraw_crypto_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Currency,
        ),
    )

    // Passes emptySet() explicitly, so no keys.
    data object WithdrawFaqClick : AnalyticsEvent(
        name = "withdraw_faq_click",
        type = AnalyticsEventType.Track,
        params = emptySet(),
    )

    // Passes emptySet() explicitly, so no keys.
    data object WithdrawHistoryClick : AnalyticsEvent(
        name = "withdraw_history_click",
        type = AnalyticsEventType.Track,
        params = emptySet(),
    )

    // Declares Network only.
    data object WithdrawNetworkClick : AnalyticsEvent(
        name = "withdraw_network_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Network,
        ),
    )

    // Screen event with no params argument.
    object WithdrawSelectAssetPageView : AnalyticsEvent(
        name = "withdraw_select_asset_page_view",
        type = AnalyticsEventType.Screen,
    )

    // Declares Currency and Amount.
    object WithdrawalPreviewClick : AnalyticsEvent(
        name = "withdrawal_preview_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Currency
            , AnalyticsEventParam.Amount
        ),
    )

    // Declares Amount, Network, TagMemo and Currency.
    object WithdrawalRequestSubmittedClick : AnalyticsEvent(
        name = "withdrawal_request_submitted_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.Amount
            , AnalyticsEventParam.Network
            , AnalyticsEventParam.TagMemo
            , AnalyticsEventParam.Currency
        ),
    )

    // No params argument, so no keys.
    object YourBalanceTooltipClick : AnalyticsEvent(
        name = "your_balance_tooltip_click",
        type = AnalyticsEventType.Track,
    )

    // No params argument, so no keys.
    object YourHoldingsDepositClick : AnalyticsEvent(
        name = "your_holdings_deposit_click",
        type = AnalyticsEventType.Track,
    )

    // Declares IsOpen and TabType, the same pair as YourPositionsExpandClick.
    object YourHoldingsExpandClick : AnalyticsEvent(
        name = "your_holdings_expand_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.IsOpen,
            AnalyticsEventParam.TabType
        ),
    )

    // Declares TabType only.
    object YourHoldingsTooltipClick : AnalyticsEvent(
        name = "your_holdings_tooltip_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.TabType
        ),
    )

    // Nine keys, including PositionOpenType and PositionMode.
    data object YourPositionsCloseClick : AnalyticsEvent(
        name = "your_positions_close_click",
        type = AnalyticsEventType.Track,
        params = setOf(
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

    // Same IsOpen and TabType pair as YourHoldingsExpandClick.
    object YourPositionsExpandClick : AnalyticsEvent(
        name = "your_positions_expand_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            AnalyticsEventParam.IsOpen,
            AnalyticsEventParam.TabType
        ),
    )

    // Twelve keys, including ManageType and ProfitBoostMode.
    data object YourPositionsManageClick : AnalyticsEvent(
        name = "your_positions_manage_click",
        type = AnalyticsEventType.Track,
        params = setOf(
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

    // No params argument, so no keys.
    object YourPositionsTradeClick : AnalyticsEvent(
        name = "your_positions_trade_click",
        type = AnalyticsEventType.Track,
    )

    // Screen event declaring TradeType and FlashAirdrop. It is the last subclass before the sealed
    // class body closes.
    object MarketTabView : AnalyticsEvent(
        name = "market_tab_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            AnalyticsEventParam.TradeType
            , AnalyticsEventParam.FlashAirdrop
        ),
    )

}
