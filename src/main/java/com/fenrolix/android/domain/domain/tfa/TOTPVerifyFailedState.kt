/*
 * Failure TfaState; errorMsg defaults to null when no message is supplied.
 */
package com.fenrolix.android.domain.domain.tfa

data class TOTPVerifyFailedState(val errorMsg: String? = null) : TfaState()
