package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.Password

/**
 * Action dispatched when the sign-up request succeeds.
 *
 * @property email The email address entered for the new account.
 * @property pwd The selected password for the new account.
 */
data class SignUpSuccessAction(
    val email: String,
    val pwd: Password,
) : AuthAction()
