/*
 * Carries a WebAuthn authentication result and maps it onto the auth module's
 * WebAuthnAuthRequestDto, copying every field one-to-one. authMethod is the only field that leaves
 * the credential body: it is set on the outer request, beside the body.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.auth.data.repository.dto.WebAuthnAuthRequestBody
import com.fenrolix.auth.data.repository.dto.WebAuthnAuthRequestDto

data class WebAuthnAuthenticationResponseDTO(
    val rawId: String,
    val id: String,
    val authenticatorAttachment: String?,
    val type: String,
    val response: Response,
    val authMethod: String?,
) {
    data class Response (
        val clientDataJSON: String,
        val authenticatorData: String,
        val signature: String,
    )

    /**
     * Each call builds new objects; nullable authenticatorAttachment and authMethod are passed as
     * they are, null included.
     */
    fun toWebAuthnAuthRequestDto(): WebAuthnAuthRequestDto {
        return WebAuthnAuthRequestDto(
            body = WebAuthnAuthRequestBody(
                id = id,
                rawId = rawId,
                type = type,
                authenticatorAttachment = authenticatorAttachment,
                response = WebAuthnAuthRequestBody.Response(
                    clientDataJSON = response.clientDataJSON,
                    authenticatorData = response.authenticatorData,
                    signature = response.signature,
                ),
            ),
            authMethod = authMethod,
        )
    }
}
