/*
 * A TfaState whose nullable error message is null when not supplied.
 */
package com.fenrolix.android.domain.domain.tfa

data class EmailVerifyFailedState(
    val errorMsg: String? = null,
) : TfaState()
