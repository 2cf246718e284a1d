/*
 * Mirrors WebAuthnAuthOptionsDTO with every field nullable, down to each credential's type, id and
 * transports.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class WebAuthnAuthOptionsResponseDto(
    val challenge: String?,
    val timeout  : Double?,
    val rpId     : String?,
    val allowCredentials: List<AllowCredential>?,
    val userVerification: String?
) {
    data class AllowCredential(
        val type: String?,
        val id  : String?,
        val transports: List<String>?
    )
}
