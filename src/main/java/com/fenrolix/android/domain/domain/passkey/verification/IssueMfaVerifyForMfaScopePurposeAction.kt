/*
 * Verification action that bundles an MFA session token, an MFA scope and a user, with no behavior
 * of its own.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.mfa.MfaScope

data class IssueMfaVerifyForMfaScopePurposeAction(
    val mfaSessionToken: String,
    val mfaScope: MfaScope,
    val user: UserVO
) : PassKeyVerificationAction()
