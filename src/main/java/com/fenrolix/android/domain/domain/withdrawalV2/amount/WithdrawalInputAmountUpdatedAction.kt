/*
 * Gives the reducer an amount and error type to copy into a loaded state, clearing any selected
 * percent.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.entities.withdrawal.amount.WithdrawalInputAmountErrorType
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class WithdrawalInputAmountUpdatedAction(
    val amount: PrexNumber,
    val errorType: WithdrawalInputAmountErrorType
) : WithdrawalAmountAction()
