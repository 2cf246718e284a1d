/*
 * Data classes describe a login request and a multi-factor confirmation step; the login output
 * makes every field nullable, and its authToken has the same type as the confirmation input's
 * authToken.
 */
package com.fenrolix.android.entities

import com.fenrolix.android.entities.webauthn.WebAuthnAuthResponseVO

class UserAuth {
    class Post {
        /**
         * email, password and lang are required, while token, geetestCaptchaResponse and tempToken
         * are nullable and may be left out.
         */
        data class InputDto(
            val email: String,
            val password: String,
            val token: String?,
            val geetestCaptchaResponse: GeeTestCaptchaResponse?,
            val tempToken: String?,
            val lang: String
        )

        data class OutputDto(
            val requireMfa: Boolean?,
            val sessionKey: WebAuthnAuthResponseVO.SessionKey?,
            val authToken: String?
        )
    }

    class MFAConfirm {
        class Post {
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
