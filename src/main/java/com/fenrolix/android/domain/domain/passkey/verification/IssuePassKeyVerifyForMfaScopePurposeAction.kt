/*
 * Verification action that carries an MFA scope, a session token, the required MFA and a user; as
 * a data class it gets value equality and copy.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.mfa.MfaScope
import com.fenrolix.android.entities.mfa.RequiredMfa

data class IssuePassKeyVerifyForMfaScopePurposeAction(
    val mfaScope: MfaScope,
    val mfaSessionToken: String,
    val requiredMfaAuth: RequiredMfa,
    val user: UserVO
) : PassKeyVerificationAction()
