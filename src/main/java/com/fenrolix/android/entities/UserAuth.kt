package com.fenrolix.android.entities

import com.fenrolix.android.entities.webauthn.WebAuthnAuthResponseVO

class UserAuth {
    class Post {
        /**
         * authToken, recaptcha and verificationCode may be null; email, password and deviceId are
         * always required.
         */
        data class InputDto(
            val email: String,
            val password: String,
            val authToken: String?,
            val recaptcha: GeeTestCaptchaResponse?,
            val verificationCode: String?,
            val deviceId: String
        )

        /**
         * Every field is nullable, so each must be checked before use.
         */
        data class OutputDto(
            val requireMfa: Boolean?,
            val sessionKey: WebAuthnAuthResponseVO.SessionKey?,
            val authToken: String?
        )
    }

    class MFAConfirm {
        class Post {
            /**
             * Both tokens are nullable here.
             */
            data class InputDto(
                val authToken: String?,
                val mfaSessionToken: String?,
            )

            data class OutputDto(
                val sessionKey: WebAuthnAuthResponseVO.SessionKey?
            )
        }
    }
}
