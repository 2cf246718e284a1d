/*
 * Data classes describe sign-in with a provider credential; the output has the same three nullable
 * fields as the password login output.
 */
package com.fenrolix.android.entities

import com.fenrolix.android.entities.webauthn.WebAuthnAuthResponseVO

class UserAuthBySocial {
    class Post {
        data class InputDto(
            val credential: String,
            val provider: String,
            val lang: String,
        )

        /**
         * Every field is nullable, so callers must check which values are present.
         */
        data class OutputDto(
            val requireMfa: Boolean?,
            val sessionKey: WebAuthnAuthResponseVO.SessionKey?,
            val authToken: String?
        )
    }
}
