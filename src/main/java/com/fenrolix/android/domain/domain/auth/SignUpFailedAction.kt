package com.fenrolix.android.domain.domain.auth

/**
 * Action dispatched when the sign-up process fails.
 *
 * @property errorType The type of error identified during the failure.
 */
data class SignUpFailedAction(
    val errorType: AuthErrorType,
) : AuthAction()
