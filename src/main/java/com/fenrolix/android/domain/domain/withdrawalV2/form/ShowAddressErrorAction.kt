/*
 * Form action whose only field is a nullable invalid-address message.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

data class ShowAddressErrorAction(
    val invalidAddressMsg: String?
): WithdrawalFormAction()
