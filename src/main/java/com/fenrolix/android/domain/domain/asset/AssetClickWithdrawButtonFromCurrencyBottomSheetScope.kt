/*
 * Handles a withdraw tap on the currency bottom sheet. It starts the 2FA alert check in the
 * background, then sends the click analytics event. Finally it waits for that check and passes it,
 * along with the action's block flags, the dispatcher and the two navigation callbacks, to
 * checkWithdrawBlock.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

context(actionProcessor: AssetActionProcessor)
internal suspend fun assetClickWithdrawButtonFromCurrencyBottomSheetScope(scope: CoroutineScope, flowCollector: FlowCollector<Action>, action: AssetClickWithdrawButtonFromCurrencyBottomSheetAction) {
    val collector: ActionFlowCollector<Action> = ActionFlowCollector(flowCollector, scope)
    // The check starts before the analytics call, so both can run at once. Its result is awaited
    // only while the arguments for checkWithdrawBlock are built.
    val needShowRegister2FAAlertDeferredParam: Deferred<Boolean> = collector.async {
        actionProcessor.needShowRegister2FAAlert()
    }
    actionProcessor.analyticsHelper.sendEvent(
        event = AnalyticsEvent.AssetTabCurrencyBottomSheetWithdrawClick,
        params = mapOf(
            AnalyticsEventParam.EventLocation to "asset_tab_currency_bottom_sheet",
            AnalyticsEventParam.Currency to action.currency.currency,
            AnalyticsEventParam.Amount to action.qtyInSymbol,
            AnalyticsEventParam.AmountUSDT to action.qtyInQuoteCurrency
        )
    )
    collector.checkWithdrawBlock(
        isKycNotActivated = action.isBeforeKyc,
        isKycResubmissionRequired = action.isKycResubmissionRequired,
        isSecurityRestricted = action.isWithdrawalBlockedFirstDeposit,
        isMfaRequired = action.isWithdrawalBlocked2fa,
        isAccountSuspended = action.isWithdrawalBlocked,
        isWithdrawalUnavailable = action.currency.blockchainInfo.find { withdrawalBlockchainInfo -> withdrawalBlockchainInfo.withdrawalAvailable } == null,
        restrictionUntil = action.isWithdrawalBlockDueToSecurityIssue,
        isProceedRequired = needShowRegister2FAAlertDeferredParam.await(),
        dispatcher = CurrencySheetWithdrawDispatcher(processor = actionProcessor),
        resourceHelper = actionProcessor.resourceHelper,
        onProceed = CurrencySheetWithdrawPageNavigation(processor = actionProcessor),
        onAllowed = CurrencySheetWithdrawFormNavigation(action = action)
    )
}
