/*
 * MfaAction whose errorMsg is nullable and defaults to null if not given.
 */
package com.fenrolix.android.domain.domain.mfa

data class TOTPVerifyFailedAction(val errorMsg: String? = null,) : MfaAction()
