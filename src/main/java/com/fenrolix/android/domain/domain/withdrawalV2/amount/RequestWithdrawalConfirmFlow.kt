/*
 * Requests withdrawal confirmation through the use case. Only on a successful response, it stores
 * the withdrawal's blockchain name under a key derived from its currency name.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.entities.withdrawalCurrencyBlockchainNameKey

internal class RequestWithdrawalConfirmFlow(
    private val action: RequestWithdrawalAction,
    private val processor: WithdrawalAmountActionProcessor,
) {
    suspend fun run() {
        val response = processor.withdrawalUseCase.requestWithdrawalConfirm(
            withdrawalVO = action.withdrawal,
            isWalletWithdrawal = action.fromOrder,
        )
        // A failed response leaves the stored preference unchanged, and nothing is returned to the
        // caller either way.
        if (response.success) {
            processor.sharedPreferenceHelper.save(
                key = withdrawalCurrencyBlockchainNameKey(action.withdrawal.currencyName),
                value = action.withdrawal.blockchainName,
            )
        }
    }
}
