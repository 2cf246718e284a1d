/*
 * Verification action carrying only an MFA scope and no other data.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.entities.mfa.MfaScope

data class OpenTfaPageForPassKeyVerifyAlternativeAction(
    val mfaScope: MfaScope
) : PassKeyVerificationAction()
