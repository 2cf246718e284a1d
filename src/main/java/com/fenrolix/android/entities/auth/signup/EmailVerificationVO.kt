/*
 * Immutable email verification state: the address, the password, and flags for a failed
 * verification and a login process.
 */
package com.fenrolix.android.entities.auth.signup

import com.fenrolix.android.entities.common.Password

data class EmailVerificationVO private constructor(
    val email: String,
    val password: Password,
    val isEmailVerificationFailed: Boolean,
    val isLoginProcess: Boolean,
) {
    companion object {
        /**
         * Returns a new blank instance on each call, since the constructor is private.
         */
        fun empty() = EmailVerificationVO(
            email = "",
            password = Password(""),
            isEmailVerificationFailed = false,
            isLoginProcess = false,
        )
    }
}
