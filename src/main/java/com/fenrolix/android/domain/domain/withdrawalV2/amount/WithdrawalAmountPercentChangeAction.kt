/*
 * Action carrying a chosen percent with precision, minimum amount, withdrawable balance and
 * one-time and 24-hour limits, all in one object.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class WithdrawalAmountPercentChangeAction(
    val percent: Float,
    val withdrawalPrecision: Int,
    val requiredMinAmount: PrexNumber,
    val withdrawableBalance: PrexNumber,
    val limitAmountOnetime: PrexNumber,
    val limitAmount24h: PrexNumber
) : WithdrawalAmountAction()
