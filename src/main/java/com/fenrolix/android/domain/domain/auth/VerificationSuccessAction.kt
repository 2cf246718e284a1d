/*
 * Verification-success auth action carrying the email it applies to.
 */
package com.fenrolix.android.domain.domain.auth

data class VerificationSuccessAction(
    val email: String
): AuthAction()
