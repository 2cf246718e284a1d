/*
 * Form state holding the same nullable message field as ShowAddressErrorAction.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

data class ShowAddressErrorState(
    val invalidAddressMsg: String?
): WithdrawalFormState()
