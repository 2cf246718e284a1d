/*
 * A TfaState with the same two fields as SMSEnteredAction: code and a nullable smsErrorMsg.
 */
package com.fenrolix.android.domain.domain.tfa

data class SMSEnteredState(
    val code: String,
    val smsErrorMsg: String?,
) : TfaState()
