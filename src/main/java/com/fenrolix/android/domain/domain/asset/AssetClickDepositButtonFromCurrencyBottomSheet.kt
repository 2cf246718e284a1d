/*
 * Handles a deposit tap from the currency bottom sheet. It sends an analytics event, then looks up
 * the currency's deposit blockchain info. checkDepositBlock then decides whether the deposit is
 * blocked or navigateToDepositForm runs. The processor's members, such as analyticsHelper and
 * dispatcher, come from the context parameter.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

context(processor: AssetActionProcessor)
suspend fun assetClickDepositButtonFromCurrencyBottomSheet(
    collector: FlowCollector<Action>,
    action: AssetClickDepositButtonFromCurrencyBottomSheetAction
) = with(processor) {
    analyticsHelper.sendEvent(
        event = AnalyticsEvent.AssetTabCurrencyBottomSheetDepositClick,
        params = mapOf(
            AnalyticsEventParam.EventLocation to "asset_tab_currency_bottom_sheet",
            AnalyticsEventParam.Currency to action.currency.currency,
            AnalyticsEventParam.Amount to action.qtyInSymbol,
            AnalyticsEventParam.AmountUSDT to action.qtyInQuoteCurrency,
        )
    )

    // A null result and depositAvailable being false both count as unavailable below. The same
    // value is passed on to the navigation step.
    val blockchainInfo = getDepositAvailableBlockChainInfo(action.currency)

    collector.checkDepositBlock(
        isKycNotActivated = action.isBeforeKyc,
        isKycResubmissionRequired = action.isKycResubmissionRequired,
        isAccountSuspended = action.isDepositBlocked,
        isDepositUnavailable = blockchainInfo == null || !blockchainInfo.depositAvailable,
        dispatcher = dispatcher,
        resourceHelper = resourceHelper,
        onAllowed = { navigateToDepositForm(this, blockchainInfo, action) },
    )
}
