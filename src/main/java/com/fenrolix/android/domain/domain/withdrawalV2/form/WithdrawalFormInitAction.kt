/*
 * Carries the withdrawal form's starting inputs; the address id may be null.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

data class WithdrawalFormInitAction(
    val currencyName: String,
    val savedBlockchainName: String,
    val addressId: Long?,
    val userId: Long,
): WithdrawalFormAction()
