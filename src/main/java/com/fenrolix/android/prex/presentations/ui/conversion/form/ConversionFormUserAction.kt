/*
 * Turns conversion form UI events into store actions or analytics events, reading every value from
 * the conversionVO supplied by ConversionVOProvider. Amount edits and percent taps dispatch input
 * actions carrying the preview's exchange rate. The preview and quote-again buttons dispatch the
 * same initiate request, and confirm then dispatches using the transaction's conversion id. The
 * currency dropdowns navigate to the asset selection sheet. The interface holds no state; the
 * implementer supplies store, conversionVO and analyticsHelper.
 */
package com.fenrolix.android.prex.presentations.ui.conversion.form

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.android.domain.domain.conversion.CloseConversionInitiatePreviewAction
import com.fenrolix.android.domain.domain.conversion.ConversionInitiateFrom
import com.fenrolix.android.domain.domain.conversion.ConvertByPercentButtonClickAction
import com.fenrolix.android.domain.domain.conversion.InputFromAmountAction
import com.fenrolix.android.domain.domain.conversion.InputToAmountAction
import com.fenrolix.android.domain.domain.conversion.RequestConversionConfirmAction
import com.fenrolix.android.domain.domain.conversion.RequestConversionInitiateAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.auth.DeviceSpecificUserDataVO
import com.fenrolix.android.entities.selectAsset.SelectAssetType
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey

/**
 * Every handler reads conversionVO when it is called, so each payload reflects whatever object the
 * implementer exposes at that moment.
 */
interface ConversionFormUserAction : StoreProvider<AppState>, ConversionVOProvider {
    val analyticsHelper: AnalyticsHelper

    fun onPreviewButtonClicked() {
        store.dispatch(
            action = RequestConversionInitiateAction(
                fromCurrency = conversionVO.fromCurrencyVO.currency,
                toCurrency = conversionVO.toCurrencyVO.currency,
                fromAmount = conversionVO.fromAmount,
                toAmount = conversionVO.toAmount,
                initiateFrom = ConversionInitiateFrom.PREVIEW_BUTTON
            )
        )
    }

    /**
     * Sends the same payload as onPreviewButtonClicked; initiateFrom is the only field that tells
     * the two triggers apart.
     */
    fun onGetYourQuoteAgainButtonClicked() {
        store.dispatch(
            action = RequestConversionInitiateAction(
                fromCurrency = conversionVO.fromCurrencyVO.currency,
                toCurrency = conversionVO.toCurrencyVO.currency,
                fromAmount = conversionVO.fromAmount,
                toAmount = conversionVO.toAmount,
                initiateFrom = ConversionInitiateFrom.QUOTE_AGAIN_BUTTON
            )
        )
    }

    /**
     * Passes the current from currency under ExcludeCurrencies; the from-currency picker below
     * passes no exclusion.
     */
    fun onToCurrencyDropdownClick() {
        store.dispatch(
            action = PageNavigateAction(
                page = Page.SelectAssetBottomSheetPage,
                param = mapOf(
                    NavigationParamKey.SelectAssetType.key to SelectAssetType.CONVERSION_TO,
                    NavigationParamKey.ExcludeCurrencies.key to conversionVO.fromCurrencyVO.currency
                )
            )
        )
    }

    fun onFromCurrencyDropdownClick() {
        store.dispatch(
            action = PageNavigateAction(
                page = Page.SelectAssetBottomSheetPage,
                param = mapOf(
                    NavigationParamKey.SelectAssetType.key to SelectAssetType.CONVERSION_FROM
                )
            )
        )
    }

    /**
     * Passes the raw, unparsed input string together with the preview's exchange rate; no parsing
     * or validation happens here.
     */
    fun onFromAmountChanged(input: String) {
        store.dispatch(InputFromAmountAction(input, conversionVO.preview.exchangeRate))
    }

    fun onToAmountChanged(input: String) {
        store.dispatch(InputToAmountAction(input, conversionVO.preview.exchangeRate))
    }

    /**
     * The percentage is forwarded as given, along with convertibleBalance and the rate, so the
     * resulting amount is computed by whatever handles the action.
     */
    fun onPercentSelected(percentage: Float) {
        store.dispatch(
            action = ConvertByPercentButtonClickAction(
                percent = percentage,
                convertibleBalance = conversionVO.convertibleBalance,
                exchangeRate = conversionVO.preview.exchangeRate,
                fromCurrency = conversionVO.fromCurrencyVO.currency
            )
        )
    }

    fun onPreviewDismissed() {
        store.dispatch(CloseConversionInitiatePreviewAction)
    }

    /**
     * Only records an analytics event with both currencies and amounts; it dispatches nothing to
     * the store.
     */
    fun onPreviewSheetStarted() {
        analyticsHelper.sendEvent(
            AnalyticsEvent.ConvertConfirmBottomSheetView,
            mapOf(
                AnalyticsEventParam.FromCurrency to conversionVO.fromCurrencyVO.currency,
                AnalyticsEventParam.FromAmount to conversionVO.fromAmount,
                AnalyticsEventParam.ToCurrency to conversionVO.toCurrencyVO.currency,
                AnalyticsEventParam.ToAmount to conversionVO.toAmount
            )
        )
    }

    /**
     * Sends the conversion id held in transactionVO rather than the amounts, so a transaction must
     * already be present in conversionVO.
     */
    fun onConfirmButtonClicked() {
        store.dispatch(
            action = RequestConversionConfirmAction(
                currencyConversionId = conversionVO.transactionVO.currencyConversionId,
                toCurrencyName = conversionVO.toCurrencyVO.currency
            )
        )
    }

    /**
     * When shouldUpdate is false the sheet closes with no dispatch and nothing is saved.
     */
    fun onClickCloseCurrencyWarningBottomSheet(fromCurrency: String, shouldUpdate: Boolean) {
        if (shouldUpdate) {
            // The key combines the conversion warning type with fromCurrency, so the saved flag
            // applies to one source currency at a time.
            val key = DeviceSpecificUserDataVO.generateKey(
                CurrencyWarningBottomSheetVO.CurrencyWarningType.CURRENCY_WARNING_TYPE_CONVERSION,
                fromCurrency
            )
            // The userId is read from store state at dispatch time, and the pair key to true is
            // sent in the neverShowAdditionalTransactionIdentifierAlert field.
            store.dispatch(
                action = UpdateDeviceSpecificUserDataAction(
                    userId = store.state.user.userId,
                    neverShowAdditionalTransactionIdentifierAlert = key to true
                )
            )
        }
    }
}
