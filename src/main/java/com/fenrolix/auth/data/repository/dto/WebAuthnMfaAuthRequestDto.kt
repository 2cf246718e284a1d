/*
 * Pairs a WebAuthn authentication body with nullable MFA session, scope, override and auth-token
 * fields.
 */
package com.fenrolix.auth.data.repository.dto

data class WebAuthnMfaAuthRequestDto(
    val body: WebAuthnAuthRequestBody,
    val authMethod: String?,
    val mfaSessionToken: String?,
    val mfaScope: String?,
    val overrideSession: Boolean?,
    val authToken: String?
)
