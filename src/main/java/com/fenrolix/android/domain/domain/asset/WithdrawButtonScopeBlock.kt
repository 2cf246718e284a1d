/*
 * Handles a withdraw button click. It starts the currency and 2FA-alert lookups, sends a click
 * analytics event, then passes the action's block flags and the lookup results to
 * checkWithdrawBlock. Its callbacks dispatch, navigate or emit the asset selection depending on
 * which case checkWithdrawBlock picks.
 */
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
        // Wrapping collector and scope together gives async and the callbacks one receiver for
        // launching work and emitting actions.
        val actionCollector = ActionFlowCollector(collector, scope)
        // Both lookups run concurrently in the collector's scope.
        val currenciesDeferred = actionCollector.async { processor.currenciesDeferred() }
        val needShowRegister2FAAlertDeferred = actionCollector.async { processor.needShowRegister2FAAlert() }
        // The event is sent before either await, so it does not wait for the lookups.
        processor.analyticsHelper.sendEvent(AnalyticsEvent.SendClick)
        // Withdrawal counts as unavailable when no currency pair has withdrawAvailable: flags
        // false and true give false, while an empty list gives true.
        actionCollector.checkWithdrawBlock(
            isKycNotActivated = action.isBeforeKyc,
            isKycResubmissionRequired = action.isKycResubmissionRequired,
            isSecurityRestricted = action.isWithdrawalBlockedFirstDeposit,
            isMfaRequired = action.isWithdrawalBlocked2fa,
            isAccountSuspended = action.isWithdrawalBlocked,
            isWithdrawalUnavailable = currenciesDeferred.await().toList()
                .firstOrNull { it.second.withdrawAvailable } == null,
            restrictionUntil = action.isWithdrawalBlockDueToSecurityIssue,
            shouldLogKycNotActivated = true,
            dispatcher = AssetClickWithdrawButtonDispatcher(processor),
            resourceHelper = processor.resourceHelper,
            isProceedRequired = needShowRegister2FAAlertDeferred.await(),
            onProceed = AssetClickWithdrawButtonNavigate(processor),
            onAllowed = { emitAssetClickWithdrawSelectAsset(this) },
        )
    }
}
