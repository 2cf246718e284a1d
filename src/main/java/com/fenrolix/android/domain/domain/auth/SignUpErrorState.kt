package com.fenrolix.android.domain.domain.auth

/**
 * State indicating that a sign-up attempt has failed.
 *
 * @property errorType The type of error that caused the failure.
 */
data class SignUpErrorState(
    val errorType: AuthErrorType,
) : AuthState()
