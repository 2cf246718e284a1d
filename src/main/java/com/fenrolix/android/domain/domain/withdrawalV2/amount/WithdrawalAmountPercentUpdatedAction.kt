/*
 * Action pairing an amount with a percent and a WithdrawalInputAmountErrorType, unlike the change
 * action, which carries no error.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.entities.withdrawal.amount.WithdrawalInputAmountErrorType
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class WithdrawalAmountPercentUpdatedAction(
    val amount: PrexNumber,
    val percent: Float,
    val errorType: WithdrawalInputAmountErrorType
) : WithdrawalAmountAction()
