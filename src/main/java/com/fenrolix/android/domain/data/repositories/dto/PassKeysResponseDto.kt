/*
 * Wraps an optional list of passkey credentials, each with a device, an OS and optional Long
 * creation, last-login and expiry times.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class PassKeysResponseDto(
    val credentials: List<PassKeyDto>?
) {
    data class PassKeyDto(
        val credentialId: String?,
        val device: String?,
        val os: String?,
        val createdAt: Long?,
        val lastLoggedInAt: Long?,
        val expiredAt: Long?,
    )
}
