package com.fenrolix.auth.data.repository.dto

/**
 * @param response A Response object containing the necessary data for authentication.
 * @param rawId A Base64url encoded representation of the ID (actually base64-url)
 * @param authenticatorAttachment authenticatorAttachment (nullable)
 * @property type A string indicating the credential type. Possible values:
 *               - "public-key": Indicates a public key credential
 * @property clientDataJSON The base64url encoded JSON-formatted string representation of the client data.
 * @property authenticatorData The base64url encoded binary blob representation of the authenticator data.
 * @property signature The base64url encoded signature over the clientDataJSON and authenticatorData.
 */
data class WebAuthnAuthRequestBody(
    val id: String,
    val rawId: String,
    val type: String,
    val authenticatorAttachment: String?,
    val response: Response,
){
    /**
     * Every field is a non-null String, so a Response cannot be built with any assertion part
     * missing.
     */
    data class Response(
        val clientDataJSON: String,
        val authenticatorData: String,
        val signature: String,
    )
}
