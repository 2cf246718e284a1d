/*
 * Withdrawal amount action pairing a user id with a WithdrawalVO, compared by value.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.domain.domain.withdrawal.WithdrawalVO

data class NavigateMfaPageAction(val userId: Long, val withdrawalVO: WithdrawalVO) :
    WithdrawalAmountAction()
