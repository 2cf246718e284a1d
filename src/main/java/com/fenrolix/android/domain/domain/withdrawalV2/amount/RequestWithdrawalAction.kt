/*
 * Withdrawal amount action carrying a WithdrawalVO and a fromOrder flag, compared by value.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.domain.domain.withdrawal.WithdrawalVO

data class RequestWithdrawalAction(val withdrawal: WithdrawalVO, val fromOrder: Boolean) :
    WithdrawalAmountAction()
