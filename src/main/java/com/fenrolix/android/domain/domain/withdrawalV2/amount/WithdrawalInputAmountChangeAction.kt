/*
 * Carries an entered amount with its minimum, balance, one-time and 24-hour limits; the amount
 * reducer has no branch for it.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class WithdrawalInputAmountChangeAction(

    val amount: PrexNumber,
    val requiredMinAmount: PrexNumber,
    val withdrawableBalance: PrexNumber,
    val limitAmountOnetime: PrexNumber,
    val limitAmount24h: PrexNumber
) : WithdrawalAmountAction()
