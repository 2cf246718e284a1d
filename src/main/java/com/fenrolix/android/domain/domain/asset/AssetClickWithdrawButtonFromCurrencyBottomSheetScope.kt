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
    val collector: ActionFlowCollector = ActionFlowCollector(flowCollector, scope)
    // The 2FA alert check starts here and runs alongside the analytics send.
    val needShowRegister2FAAlertDeferredParam: Deferred<Boolean> = collector.async {
        actionProcessor.needShowRegister2FAAlertDeferred()
    }
    // The click is logged before the block check, so it is recorded whether or not withdrawal
    // turns out blocked.
    actionProcessor.analyticsHelper.sendEvent(
        event = AnalyticsEvent.AssetTabCurrencyBottomSheetWithdrawClick,
        params = mapOf(
            AnalyticsEventParam.EventLocation to "asset_tab_currency_bottom_sheet",
            AnalyticsEventParam.Currency to action.currency.currency,
            AnalyticsEventParam.Amount to action.qtyInSymbol,
            AnalyticsEventParam.AmountUSDT to action.qtyInQuoteCurrency
        )
    )
    // The deferred is awaited while building these arguments, so the block check runs only after
    // the 2FA check completes, and any failure surfaces from await.
    collector.checkWithdrawBlock(
        beforeKyc = action.isBeforeKyc,
        kycResubmissionRequired = action.isKycResubmissionRequired,
        firstDepositRequired = action.isWithdrawalBlockedFirstDeposit,
        twoFARequired = action.isWithdrawalBlocked2fa,
        kycLevelRequired = action.isWithdrawalBlocked,
        wrongBlockchainPresented = action.currency.blockchainInfo.find { withdrawalBlockchainInfo -> withdrawalBlockchainInfo.withdrawalAvailable } == null,
        securityIssue = action.isWithdrawalBlockDueToSecurityIssue,
        checkNeedShowRegister2FAAlert = needShowRegister2FAAlertDeferredParam.await(),
        withdrawDispatcher = createWithdrawDispatcher(actionProcessor = actionProcessor),
        resourceHelper = actionProcessor.resourceHelper,
        withDrawBlockDismissClicked = createWithdrawBlockDismissCallback(actionProcessor = actionProcessor),
        createWithdrawToChainAction = createWithdrawBlockAction(action = action)
    )
}
