/*
 * Auth state for successful email verification, keeping only the email.
 */
package com.fenrolix.android.domain.domain.auth

data class EmailVerificationSuccessState(val email: String) : AuthState()
