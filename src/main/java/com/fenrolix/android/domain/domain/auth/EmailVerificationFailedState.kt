/*
 * Auth state for failed email verification, carrying only a message string.
 */
package com.fenrolix.android.domain.domain.auth

data class EmailVerificationFailedState(val message: String) : AuthState()
