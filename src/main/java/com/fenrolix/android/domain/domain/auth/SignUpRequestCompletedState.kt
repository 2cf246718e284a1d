package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.Password

/**
 * State representing that the sign-up request has completed.
 *
 * @property email The email associated with the registration.
 * @property pwd The password for the new account.
 */
data class SignUpRequestCompletedState(
    val email: String,
    val pwd: Password,
) : AuthState()
