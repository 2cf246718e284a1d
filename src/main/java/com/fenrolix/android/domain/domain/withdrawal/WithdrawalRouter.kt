/*
 * Navigation targets the use case picks between after a withdrawal confirm.
 */
package com.fenrolix.android.domain.domain.withdrawal

interface WithdrawalRouter {
    suspend fun navigateToWithdrawalResultPage(result: WithdrawalResultVO, isWalletWithdrawal: Boolean)
    suspend fun navigateToWithdrawalFailedPage(result: WithdrawalResultVO, isWalletWithdrawal: Boolean)
}
