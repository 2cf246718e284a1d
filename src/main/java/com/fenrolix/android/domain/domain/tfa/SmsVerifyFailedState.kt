/*
 * A TfaState with an optional errorMsg, null by default, matching SmsVerifyFailedAction.
 */
package com.fenrolix.android.domain.domain.tfa

data class SmsVerifyFailedState(
    val errorMsg: String? = null,
) : TfaState()
