/*
 * Holds a WebAuthn registration credential in mutable fields; mfaSessionToken defaults to null
 * when omitted.
 */
package com.fenrolix.auth.data.repository.dto

data class WebAuthnRegistrationRequestDto(
    var id: String,
    var rawId: String,
    var type: String,
    var authenticatorAttachment: String?,
    var response: Response,
    var mfaSessionToken: String? = null
) {
    /**
     * Nested pair of client data and attestation object strings.
     */
    data class Response(
        var clientDataJSON: String,
        var attestationObject: String
    )
}
