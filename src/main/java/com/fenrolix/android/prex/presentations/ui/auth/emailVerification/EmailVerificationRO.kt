/*
 * A read-only screen model for email verification, built from the domain EmailVerificationVO
 * through the companion factory.
 */
package com.fenrolix.android.prex.presentations.ui.auth.emailVerification

import com.fenrolix.android.entities.auth.signup.EmailVerificationVO

data class EmailVerificationRO(
    val email: String,
    val isEmailVerificationFailed: Boolean,
    val isLoginProcess: Boolean = false,
) {
    companion object {
        /**
         * Copies the three fields one to one. isLoginProcess falls back to false only when the
         * constructor is called directly.
         */
        fun create(vo: EmailVerificationVO): EmailVerificationRO {
            return EmailVerificationRO(
                email = vo.email,
                isEmailVerificationFailed = vo.isEmailVerificationFailed,
                isLoginProcess = vo.isLoginProcess,
            )
        }
    }
}
