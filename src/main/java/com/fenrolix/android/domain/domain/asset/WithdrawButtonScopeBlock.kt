package com.fenrolix.android.domain.domain.asset

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

internal class WithdrawButtonScopeBlock(
    private val collector: FlowCollector<Action>,
    private val processor: AssetActionProcessor,
    private val action: AssetClickWithdrawButtonAction,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val actionCollector = ActionFlowCollector(collector, scope)
        // Both lookups run concurrently in the collector's scope.
        val currenciesDeferred = actionCollector.async { scope.fetchCurrencies(processor) }
        val needShowRegister2FAAlertDeferred = actionCollector.async { scope.checkNeedShowRegister2FAAlert(processor) }
        // The click is recorded before either lookup is awaited, so it is sent even when a lookup
        // later fails.
        processor.analyticsHelper.sendEvent(AnalyticsEvent.SendClick)
        // Awaiting inside the arguments suspends until both lookups finish, and a lookup failure
        // is rethrown here before the check runs.
        checkWithdrawBlock(
            collector = actionCollector,
            isBeforeKyc = action.isBeforeKyc,
            isKycResubmissionRequired = action.isKycResubmissionRequired,
            isWithdrawalBlockedFirstDeposit = action.isWithdrawalBlockedFirstDeposit,
            isWithdrawalBlocked2fa = action.isWithdrawalBlocked2fa,
            isWithdrawalBlocked = action.isWithdrawalBlocked,
            isWithdrawDisabledByNoCurrency = currenciesDeferred.await().toList()
                .firstOrNull { it.second.withdrawAvailable } == null,
            isWithdrawalBlockDueToSecurityIssue = action.isWithdrawalBlockDueToSecurityIssue,
            needCheckAppOnForegroundAndRefreshEvent = true,
            dispatcher = withdrawButtonDispatcher(processor),
            resourceHelper = processor.resourceHelper,
            needShowRegister2FAAlert = needShowRegister2FAAlertDeferred.await(),
            onPageNavigate = withdrawButtonPageNavigation(processor),
            onFormNavigate = withdrawButtonFormNavigation(),
        )
    }
}
