/*
 * State echoing the entered SMS code and the nullable error message from SMSEnteredAction.
 */
package com.fenrolix.android.domain.domain.mfa

data class SMSEnteredState(
    val code: String,
    val smsErrorMsg: String?,
) : MfaState()
