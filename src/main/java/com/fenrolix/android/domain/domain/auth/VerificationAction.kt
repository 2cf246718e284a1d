/*
 * Auth action pairing an email with a hash string for verification.
 */
package com.fenrolix.android.domain.domain.auth

data class VerificationAction(
    val email: String,
    val hash: String
): AuthAction()
