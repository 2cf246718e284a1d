package com.fenrolix.analytics

import com.fenrolix.analytics.AnalyticsEventParam.*
import com.fenrolix.core.analytics.AnalyticsEventType

/**
 * Centralized event names and their parameters.
 */
sealed class AnalyticsEvent private constructor(
    override val name: String,
    override val type: AnalyticsEventType,
    override val params: Set<AnalyticsEventParam>? = null,
) : com.fenrolix.core.analytics.AnalyticsEvent {

    /**
     * The constructor is private, so only the objects nested in this sealed class can be events,
     * and a when over them can be exhaustive. The name string is separate from the object's
     * identifier, so renaming the object leaves the reported name unchanged. setOf keeps insertion
     * order and drops duplicates, so listing a parameter twice has no effect.
     */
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

    /**
     * Page, sheet, toast and banner views use the Screen type, while clicks use Track. This
     * carries the same parameters as ClosePositionClick plus EventLocation.
     */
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

    /**
     * No params argument, so params stays null rather than an empty set. Code reading params must
     * treat null as "no parameters". The same holds for ConfirmWithdrawalVerificationClick and
     * ConvertClick.
     */
    object ClosingPriceErrorMsgToastView : AnalyticsEvent(
        name = "closing_price_error_msg_toast_view",
        type = AnalyticsEventType.Screen,
    )

    object CompleteSignUpClick : AnalyticsEvent(
        name = "complete_sign_up_click",
        type = AnalyticsEventType.Track,
        params = setOf(ReferralCode),
    )


    /**
     * Declared as a data object, so toString() returns "ConfirmAverageCostClick" instead of the
     * class name plus a hash code. Equality is still singleton identity. The plain objects here
     * keep the default toString().
     */
    data object ConfirmAverageCostClick : AnalyticsEvent(
        name = "confirm_average_cost_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            Symbol,
            AverageCost,
        ),
    )

    object ConfirmWithdrawalConfirmationClick : AnalyticsEvent(
        name = "confirm_withdrawal_confirmation_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            Currency,
            Amount,
            Fee
        ),
    )

    object ConfirmWithdrawalVerificationClick : AnalyticsEvent(
        name = "confirm_withdrawal_verification_click",
        type = AnalyticsEventType.Track,
    )

    /**
     * EventName is a parameter separate from this event's own name.
     */
    data object ContinueToScheduleOrderClick : AnalyticsEvent(
        name = "continue_to_schedule_order_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            EventName,
            EventTs
        ),
    )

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

    object ConversionCurrencySwitchClick : AnalyticsEvent(
        name = "conversion_currency_switch_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            FromCurrency,
            ToCurrency,
            IsSameDirection
        ),
    )

    object ConversionPercentClick : AnalyticsEvent(
        name = "conversion_percent_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            Percentage,
            FromCurrency,
            ConvertibleBalance,
        ),
    )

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

    object ConvertClick : AnalyticsEvent(
        name = "convert_click",
        type = AnalyticsEventType.Track,
    )

    /**
     * Same parameters as ConversionPreviewClick in a different order. The two sets compare equal,
     * but iteration follows the order listed here.
     */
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

    object ConvertPageView : AnalyticsEvent(
        name = "convert_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            FromCurrency
        ),
    )

    object CostSavingsBannerClick : AnalyticsEvent(
        name = "cost_savings_banner_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            EventLocation,
            FromRoute,
        ),
    )

    object DailyEarnCheckOpenClick : AnalyticsEvent(
        name = "daily_earn_check_open_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            Date,
            DailyEarning,
            AprList,
        ),
    )

    object DepositBannerClick : AnalyticsEvent(
        name = "deposit_banner_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            KycCompleted,
            BannerText,
        ),
    )

    object DepositCloseButtonClick : AnalyticsEvent(
        name = "deposit_close_button_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            Currency,
        ),
    )

    /**
     * Same parameters as DepositCloseButtonClick. Only the name tells the icon apart from the
     * button.
     */
    object DepositCloseIconClick : AnalyticsEvent(
        name = "deposit_close_icon_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            Currency,
        ),
    )

    object DepositCryptoBottomSheetView : AnalyticsEvent(
        name = "deposit_crypto_bottom_sheet_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            Currency
        ),
    )

    object DepositCryptoClick : AnalyticsEvent(
        name = "deposit_crypto_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            EventLocation,
        ),
    )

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

    object DepositFaqClick : AnalyticsEvent(
        name = "deposit_faq_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            Currency,
        ),
    )

    object DepositHistoryClick : AnalyticsEvent(
        name = "deposit_history_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            EventLocation,
            Currency
        ),
    )

    object DepositNetworkOpenClick : AnalyticsEvent(
        name = "deposit_network_open_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            Network,
            Currency,
            NetworkStatus
        ),
    )

    object DepositSelectAssetPageView : AnalyticsEvent(
        name = "deposit_select_asset_page_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            RecommendedSymbols
        ),
    )

    /**
     * Shares its parameter set with DepositToTradeAirdropBannerView. Only the name and type
     * differ.
     */
    data object DepositToTradeAirdropBannerClick : AnalyticsEvent(
        name = "deposit_to_trade_airdrop_banner_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            RemainingTime,
            StripBannerText,
            StripBannerClickText
        ),
    )

    data object DepositToTradeAirdropBannerView : AnalyticsEvent(
        name = "deposit_to_trade_airdrop_banner_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            RemainingTime,
            StripBannerText,
            StripBannerClickText
        ),
    )

    object DepositWarningHideClick : AnalyticsEvent(
        name = "deposit_warning_hide_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            Currency
        )
    )

    object DestinationTagCopied : AnalyticsEvent(
        name = "destination_tag_copied",
        type = AnalyticsEventType.Track,
        params = setOf(
            Currency,
            Network
        ),
    )

    object DisplayedLeverageConfirmClick : AnalyticsEvent(
        name = "displayed_leverage_confirm_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            DisplayedLeverageType,
            EventClassification
        ),
    )

    object EarnBannerClick : AnalyticsEvent(
        name = "earn_banner_click",
        type = AnalyticsEventType.Track,
        params = setOf(
            ListOrder,
        ),
    )

    /**
     * Carries ImageName in addition to the ListOrder that EarnBannerClick sends.
     */
    object EarnBannerView : AnalyticsEvent(
        name = "earn_banner_view",
        type = AnalyticsEventType.Screen,
        params = setOf(
            ListOrder,
            ImageName,
        ),
    )
}
