/*
 * Action subtype of WithdrawalAmountAction that carries only a message string.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

data class WithdrawalAmountInitFailedAction(
    val msg: String
) : WithdrawalAmountAction()
