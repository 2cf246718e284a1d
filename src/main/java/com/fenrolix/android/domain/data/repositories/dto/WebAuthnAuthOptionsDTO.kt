/*
 * Holds mutable WebAuthn authentication options; every field has an empty or zero default.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class WebAuthnAuthOptionsDTO(
    var challenge: String = "",
    var timeout  : Double = 0.0,
    var rpId     : String = "",
    var allowCredentials: List<AllowCredential> = emptyList(),
    var userVerification: String = ""
) {
    /**
     * One credential the authenticator may use, with its transport hints.
     */
    data class AllowCredential(
        var type: String = "",
        var id  : String = "",
        var transports: List<String> = emptyList()
    )
}
