/*
 * A TfaAction bundling an mfaSessionToken, a code and an MfaScope, all three required.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.entities.mfa.MfaScope

data class SmsVerifyAction(
    val mfaSessionToken: String,
    val code: String,
    val mfaScope: MfaScope,
) : TfaAction()
