/*
 * A TfaAction whose errorMsg may be null and is null when omitted.
 */
package com.fenrolix.android.domain.domain.tfa

data class SmsVerifyFailedAction(
    val errorMsg: String? = null,
) : TfaAction()
