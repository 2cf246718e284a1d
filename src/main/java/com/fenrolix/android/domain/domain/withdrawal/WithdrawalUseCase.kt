/*
 * Contract for confirming a withdrawal and caching form data per user ID.
 */
package com.fenrolix.android.domain.domain.withdrawal

interface WithdrawalUseCase {
    suspend fun requestWithdrawalConfirm(withdrawalVO: WithdrawalVO, isWalletWithdrawal: Boolean): WithdrawalResultVO
    
    suspend fun getWithdrawalInfos(userId: Long): WithdrawalVO
    
    suspend fun saveWithdrawalInfos(userId: Long, withdrawalVO: WithdrawalVO)
}
