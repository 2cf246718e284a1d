/*
 * Handles the convert action from the currency bottom sheet. It logs an analytics event with the
 * sheet's currency and amounts, then runs the shared conversion block check. When the check allows
 * it, CurrencyBottomSheetNavigation emits the page change, and the check's dispatched actions
 * reach the processor through CurrencyBottomSheetDispatcher.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import kotlinx.coroutines.flow.FlowCollector

internal class CurrencyBottomSheetConvertCollector (
    private val processor: AssetActionProcessor,
    private val action: AssetClickConversionButtonFromCurrencyBottomSheetAction,
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        processor.apply {
            // The event location is a fixed string. The currency and both amounts, in the symbol
            // and in the quote currency, come straight from the action.
            analyticsHelper.sendEvent(
                event = AnalyticsEvent.AssetTabCurrencyBottomSheetConvertClick,
                params = mapOf(
                    AnalyticsEventParam.EventLocation to "asset_tab_currency_bottom_sheet",
                    AnalyticsEventParam.Currency to action.currency.currency,
                    AnalyticsEventParam.Amount to action.qtyInSymbol,
                    AnalyticsEventParam.AmountUSDT to action.qtyInQuoteCurrency,
                )
            )
        }
        // shouldLogKycNotActivated is not passed here, so the default declared by
        // checkConversionBlock applies.
        collector.checkConversionBlock(
            isKycNotActivated = action.isBeforeKyc,
            isKycResubmissionRequired = action.isKycResubmissionRequired,
            isAccountSuspended = action.isConversionBlocked,
            dispatcher = CurrencyBottomSheetDispatcher(processor),
            resourceHelper = processor.resourceHelper,
            onAllowed = CurrencyBottomSheetNavigation(action)::invoke,
        )
    }
}
