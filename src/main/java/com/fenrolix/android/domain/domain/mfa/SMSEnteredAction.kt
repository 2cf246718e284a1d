/*
 * Action carrying an entered SMS code and an optional error message, which the reducer copies into
 * SMSEnteredState.
 */
package com.fenrolix.android.domain.domain.mfa

data class SMSEnteredAction(
    val code: String,
    val smsErrorMsg: String?,
) : MfaAction()
