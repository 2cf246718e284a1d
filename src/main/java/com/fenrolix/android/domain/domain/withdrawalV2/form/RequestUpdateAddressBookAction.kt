/*
 * Form action whose only payload is a currency name string.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

data class RequestUpdateAddressBookAction(
    val currencyName: String
): WithdrawalFormAction()
