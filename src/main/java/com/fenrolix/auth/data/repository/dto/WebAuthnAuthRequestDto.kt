/*
 * Pairs a WebAuthn authentication body with an authMethod string that may be null.
 */
package com.fenrolix.auth.data.repository.dto

data class WebAuthnAuthRequestDto(
    val body: WebAuthnAuthRequestBody,
    val authMethod: String?,
)
