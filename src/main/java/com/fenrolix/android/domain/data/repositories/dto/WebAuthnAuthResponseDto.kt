/*
 * Carries an optional session key with its expiry, both as nullable strings.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class WebAuthnAuthResponseDto(
    val sessionKey: SessionKey?
) {
    data class SessionKey(
        val sessionKey: String?,
        val sessionKeyExpires: String?
    )
}
