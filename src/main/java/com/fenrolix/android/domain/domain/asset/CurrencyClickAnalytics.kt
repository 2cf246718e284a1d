/*
 * Reports a currency tap in the asset tab as two analytics events, built from the same
 * AssetClickCurrencyAction fields.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam

internal fun AssetActionProcessor.sendAssetClickCurrencyAnalytics(
    action: AssetClickCurrencyAction
) {
    // The click event is the only one of the two that carries EventLocation; the other parameters
    // take the action's list position, currency code and quantities.
    analyticsHelper.sendEvent(
        AnalyticsEvent.AssetTabCurrencyClick,
        mapOf(
            AnalyticsEventParam.EventLocation to "asset_tab_currency_bottom_sheet",
            AnalyticsEventParam.ListOrder to action.listOrder,
            AnalyticsEventParam.Currency to action.currency.currency,
            AnalyticsEventParam.Amount to action.qtyInSymbol,
            AnalyticsEventParam.AmountUSDT to action.qtyInQuoteCurrency,
        )
    )
    // This event is sent right after the click event and has the same parameters except the
    // location.
    analyticsHelper.sendEvent(
        AnalyticsEvent.AssetTabCurrencyBottomSheetView,
        mapOf(
            AnalyticsEventParam.ListOrder to action.listOrder,
            AnalyticsEventParam.Currency to action.currency.currency,
            AnalyticsEventParam.Amount to action.qtyInSymbol,
            AnalyticsEventParam.AmountUSDT to action.qtyInQuoteCurrency,
        )
    )
}
