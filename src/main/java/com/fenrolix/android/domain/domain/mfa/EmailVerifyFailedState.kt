/*
 * Defines an MfaState whose optional error message is null when the caller omits it.
 */
package com.fenrolix.android.domain.domain.mfa

data class EmailVerifyFailedState(
    val errorMsg: String? = null,
) : MfaState()
