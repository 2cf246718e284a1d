/*
 * Handles the recurring button in a currency bottom sheet on the asset tab. It reports the
 * currency and its quantity, both in the currency's own units and in the quote currency, to
 * analytics, then emits navigation to the recurring list page with the currency name as its only
 * parameter.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Action>.assetClickRecurringButtonFromCurrencyBottomSheetFlow(
    processor: AssetActionProcessor,
    recurringAction: AssetClickRecurringButtonFromCurrencyBottomSheetAction,
) {
    // Fixed location tag, so every event from this handler reports the asset tab as its source.
    val assetEventLocation = "assets_tab"
    processor.analyticsHelper.sendEvent(AnalyticsEvent.AssetTabCurrencyBottomSheetRecurringClick, mapOf(
        AnalyticsEventParam.EventLocation to assetEventLocation,
        AnalyticsEventParam.Currency to recurringAction.currencyName,
        AnalyticsEventParam.Amount to recurringAction.qtyInSymbol,
        AnalyticsEventParam.AmountUSDT to recurringAction.qtyInQuoteCurrency,
    ))

    emit(PageNavigateAction(
        page = Page.RecurringListPage,
        param = mapOf(NavigationParamKey.Currency.key to recurringAction.currencyName)
    ))
}
