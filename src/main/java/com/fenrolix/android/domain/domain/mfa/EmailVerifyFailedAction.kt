/*
 * Defines an MfaAction whose optional error message is null when the caller omits it.
 */
package com.fenrolix.android.domain.domain.mfa

data class EmailVerifyFailedAction(
    val errorMsg: String? = null,
) : MfaAction()
