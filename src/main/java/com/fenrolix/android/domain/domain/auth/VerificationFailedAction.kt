/*
 * Verification-failure auth action whose error message may be null.
 */
package com.fenrolix.android.domain.domain.auth

data class VerificationFailedAction(
    val errorMessage: String?
): AuthAction()
