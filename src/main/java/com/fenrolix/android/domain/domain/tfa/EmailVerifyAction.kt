/*
 * A TfaAction pairing a session token and an entered code with an MfaScope.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.entities.mfa.MfaScope

data class EmailVerifyAction(
    val mfaSessionToken: String,
    val code: String,
    val mfaScope: MfaScope,
) : TfaAction()
