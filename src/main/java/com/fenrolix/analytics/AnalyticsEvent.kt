package com.fenrolix.analytics

import com.fenrolix.core.analytics.AnalyticsEventType

/**
 * Every event in this file subclasses this sealed type, so a `when` over AnalyticsEvent must cover
 * each one. Leaving out availableParams declares no parameters, the same as passing emptySet().
 */
sealed class AnalyticsEvent(
    override val name: String,
    override val type: AnalyticsEventType,
    override val availableParams: Set<AnalyticsEventParam> = emptySet(),
) : com.fenrolix.core.analytics.AnalyticsEvent {

    /**
     * Being a data object, toString() returns "AccountProfileClick". Some siblings below are plain
     * objects, so logged names of different events can look different.
     */
    data object AccountProfileClick : AnalyticsEvent(
        name = "account_profile_click",
        type = AnalyticsEventType.Track,
        availableParams = setOf(
            AnalyticsEventParam.VipStatus,
            AnalyticsEventParam.TopPnl,
            AnalyticsEventParam.UserName,
        ),
    )

    data object AccountTabEarnSparkClick : AnalyticsEvent(
        name = "account_tab_earn_spark_click",
        type = AnalyticsEventType.Track,
        availableParams = setOf(
            AnalyticsEventParam.NumSparks,
        ),
    )

    /**
     * This is a plain object, not a data object, so its toString() is the class name plus a hash
     * code rather than the bare name. Equality is identity either way, since each is a singleton.
     */
    object AccountPageView : AnalyticsEvent(
        name = "account_page_view",
        type = AnalyticsEventType.Screen,
        availableParams = setOf(
            AnalyticsEventParam.GracePeriodFlag,
            AnalyticsEventParam.VipStatus,
            AnalyticsEventParam.SparkFlag,
        ),

    )

    /**
     * No availableParams is given, so this defaults to the empty set.
     */
    object AddFundsBottomSheetView : AnalyticsEvent(
        name = "add_funds_bottom_sheet_view",
        type = AnalyticsEventType.Screen,
    )

    object AddFundsConvertClick : AnalyticsEvent(
        name = "add_funds_convert_click",
        type = AnalyticsEventType.Track,
        availableParams = emptySet(),
    )

    object AddFundsDepositClick : AnalyticsEvent(
        name = "add_funds_deposit_click",
        type = AnalyticsEventType.Track,
        availableParams = emptySet(),
    )

    object AddFundsClick : AnalyticsEvent(
        name = "add_funds_click",
        type = AnalyticsEventType.Track,
        availableParams = setOf(
            AnalyticsEventParam.EnoughBalance,
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.TradeType,
        ),
    )

    object AccountPageVIPBenefitClick : AnalyticsEvent(
        name = "account_page_vip_benefit_click",
        type = AnalyticsEventType.Track,
        availableParams = setOf(
            AnalyticsEventParam.EventClassification,
        ),
    )

    object AccountPageReferralBenefitClick : AnalyticsEvent(
        name = "account_page_referral_benefit_click",
        type = AnalyticsEventType.Screen,
        availableParams = setOf(
            AnalyticsEventParam.EventClassification,
        ),
    )

    object AccountPageHistoryBottomSheetView : AnalyticsEvent(
        name = "account_page_history_bottom_sheet_view",
        type = AnalyticsEventType.Screen,
    )

    object AccountPageIdentityVerificationView : AnalyticsEvent(
        name = "account_page_identity_verification_view",
        type = AnalyticsEventType.Screen,
        availableParams = setOf(
            AnalyticsEventParam.KycLevel,
        ),
    )

    object AccountPageOpenSourceLicensesView : AnalyticsEvent(
        name = "account_page_open_source_licenses_view",
        type = AnalyticsEventType.Screen,
        availableParams = setOf(
            AnalyticsEventParam.EventClassification,
            AnalyticsEventParam.CloseAccountPopupType,
        ),
    )

    object AccountPageCloseAccountView : AnalyticsEvent(
        name = "account_page_close_account_view",
        type = AnalyticsEventType.Screen,
    )

    object AccountPageLeaderboardClick : AnalyticsEvent(
        name = "account_page_leaderboard_click",
        type = AnalyticsEventType.Track,
        availableParams = setOf(
            AnalyticsEventParam.Interval,
        ),
    )

    /**
     * This is the four parameters shared by the AddPosition events (Symbol, Side, Leverage,
     * OrderByToken) plus AddAmount and Percentage.
     */
    data object AddPositionPercentageClick : AnalyticsEvent(
        name = "add_position_percentage_click",
        type = AnalyticsEventType.Track,
        availableParams = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.OrderByToken,
            AnalyticsEventParam.AddAmount,
            AnalyticsEventParam.Percentage,
        ),
    )

    /**
     * The select, confirm and method click events declare the same four parameters. A change to
     * one usually belongs in all three.
     */
    data object AddPositionMethodSelectClick : AnalyticsEvent(
        name = "add_position_method_select_click",
        type = AnalyticsEventType.Track,
        availableParams = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.OrderByToken,
        ),
    )

    data object AddPositionMethodConfirmClick : AnalyticsEvent(
        name = "add_position_method_confirm_click",
        type = AnalyticsEventType.Track,
        availableParams = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.OrderByToken,
        ),
    )

    data object AddPositionMethodClick : AnalyticsEvent(
        name = "add_position_method_click",
        type = AnalyticsEventType.Track,
        availableParams = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.OrderByToken,
        ),
    )

    data object AddPositionReviewClick : AnalyticsEvent(
        name = "add_position_review_click",
        type = AnalyticsEventType.Track,
        availableParams = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.OrderByToken,
            AnalyticsEventParam.AddAmount,
        ),
    )

    /**
     * Estimated and existing values come in pairs (position amount, liquidation price, entry
     * price), so the before and after state of the position travel together. setOf keeps insertion
     * order, so Side comes before Symbol when iterating, unlike the other AddPosition events.
     */
    data object AddPositionConfirmClick : AnalyticsEvent(
        name = "add_position_confirm_click",
        type = AnalyticsEventType.Track,
        availableParams = setOf(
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

    /**
     * This uses the same base parameters as the other AddPosition events, plus MessageText.
     */
    data object AddPositionErrorMessageView : AnalyticsEvent(
        name = "add_position_error_message_view",
        type = AnalyticsEventType.Track,
        availableParams = setOf(
            AnalyticsEventParam.Symbol,
            AnalyticsEventParam.Side,
            AnalyticsEventParam.Leverage,
            AnalyticsEventParam.OrderByToken,
            AnalyticsEventParam.MessageText,
        ),
    )

    /**
     * EventLocation is shared with AddressBookAddClick.
     */
    data object AddressBookClick : AnalyticsEvent(
        name = "address_book_click",
        type = AnalyticsEventType.Track,
        availableParams = setOf(
            AnalyticsEventParam.EventLocation,
        ),
    )

    data object AddressBookAddClick : AnalyticsEvent(
        name = "address_book_add_click",
        type = AnalyticsEventType.Track,
        availableParams = setOf(
            AnalyticsEventParam.EventLocation,
            AnalyticsEventParam.Whitelisted,
        ),
    )

    data object AddressBookConfirmClick : AnalyticsEvent(
        name = "address_book_confirm_click",
        type = AnalyticsEventType.Track,
        availableParams = setOf(
            AnalyticsEventParam.Currency,
            AnalyticsEventParam.Network,
            AnalyticsEventParam.IsNew,
        ),
    )

    /**
     * NumAddress and ListOrder are declared only on this event in this file.
     */
    data object AddressBookDeleteClick : AnalyticsEvent(
        name = "address_book_delete_click",
        type = AnalyticsEventType.Track,
        availableParams = setOf(
            AnalyticsEventParam.Currency,
            AnalyticsEventParam.Network,
            AnalyticsEventParam.NumAddress,
            AnalyticsEventParam.ListOrder,
            AnalyticsEventParam.Whitelisted,
        ),
    )
}
