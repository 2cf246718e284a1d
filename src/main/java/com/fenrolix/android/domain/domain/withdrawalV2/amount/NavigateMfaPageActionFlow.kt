/*
 * Starts a withdrawal. It fetches the withdrawal settings concurrently while it posts the initiate
 * request and saves the withdrawal info, now carrying the returned transaction id. It then emits
 * one MfaOpenAction whose scope depends on whether whitelist mode is enabled.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.domain.data.repositories.dto.toWithdrawalInitRequestDto
import com.fenrolix.android.domain.domain.auth.MfaOpenAction
import com.fenrolix.android.entities.mfa.MfaScope
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class NavigateMfaPageActionFlow(
    private val action: NavigateMfaPageAction,
    private val processor: WithdrawalAmountActionProcessor,
) {
    suspend fun collectInto(collector: FlowCollector<in MfaOpenAction>) {
        // coroutineScope returns only after the async fetch finishes. If any step throws, the
        // remaining work is cancelled and the exception is rethrown to the caller.
        coroutineScope {
            val subscope = ActionFlowCollector(collector, this)
            val addressBookSettingVODeferred = subscope.async {
                processor.walletRepository.getWithdrawalSetting()
            }

            val withdrawalTxId = processor.walletRepository.postWithdrawalInitiate(
                action.withdrawalVO.toWithdrawalInitRequestDto()
            )
            // The id returned by the initiate call becomes requestId, so the saved withdrawal info
            // carries it.
            val newWithdrawalVO = action.withdrawalVO.copy(requestId = withdrawalTxId)

            processor.withdrawalUseCase.saveWithdrawalInfos(
                action.userId,
                withdrawalVO = newWithdrawalVO,
            )
            // The settings are awaited only after saving, so that request overlaps both the
            // initiate call and the save.
            val addressBookSettingVO = addressBookSettingVODeferred.await()
            val mfaScope = if (addressBookSettingVO.whitelistEnabled) {
                MfaScope.WithdrawalInWhitelistMode
            } else {
                MfaScope.Withdrawal
            }
            subscope.emit(
                MfaOpenAction(
                    mfaScope = mfaScope,
                    saveToBackStack = true,
                )
            )
        }
    }
}
