/*
 * Carries WebAuthn sign-in options: challenge, timeout, relying-party id, user-verification
 * setting, and permitted credentials with their transports.
 */
package com.fenrolix.android.entities.webauthn

data class WebAuthnAuthOptionsVO(
    val challenge: String,
    val timeout: Double,
    val rpId: String,
    val allowCredentials: List<AllowCredential>,
    val userVerification: String,
) {
    data class AllowCredential(
        val type: String,
        val id: String,
        val transports: List<String>,
    )
}
