/*
 * Withdrawal confirm result; on failure, reason and debugMessage may explain why, and empty holds
 * all defaults.
 */
package com.fenrolix.android.domain.domain.withdrawal

data class WithdrawalResultVO(
    val id: String = "",
    val withdrawalVO: WithdrawalVO = WithdrawalVO.empty,
    val success: Boolean = false,
    val reason: WithdrawalErrorType? = null,
    val debugMessage: String? = null,
) {
    companion object {
        val empty: WithdrawalResultVO = WithdrawalResultVO()
    }
}
