/*
 * A TfaAction with an optional error message that is null when omitted.
 */
package com.fenrolix.android.domain.domain.tfa

data class EmailVerifyFailedAction(
    val errorMsg: String? = null,
) : TfaAction()
