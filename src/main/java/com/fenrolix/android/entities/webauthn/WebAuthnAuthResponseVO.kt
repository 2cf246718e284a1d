/*
 * Nests a session key and its expiry, both kept as plain strings.
 */
package com.fenrolix.android.entities.webauthn

data class WebAuthnAuthResponseVO(
    val sessionKey: SessionKey,
) {
    data class SessionKey(
        val sessionKey: String,
        val sessionKeyExpires: String,
    )
}
