/*
 * Field-less singleton WithdrawalAmountState; as a data object it gets equals and toString.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

data object WithdrawalAmountInitState : WithdrawalAmountState()
