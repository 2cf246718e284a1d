/*
 * Holds the options for registering a WebAuthn credential as immutable data, with nested data
 * classes for the relying party, user, allowed algorithms, authenticator requirements and
 * credentials to exclude.
 */
package com.fenrolix.android.entities.webauthn

data class WebAuthnRegistrationOptionsVO(
    val rp: Rp,
    val user: User,
    val challenge: String,
    val pubKeyCredParams: List<PubKeyCredParams>,
    val timeout: Double,
    val authenticatorSelection: AuthenticatorSelection,
    val excludeCredentials: List<ExcludeCredential>,
    val attestation: String,
) {
    /**
     * Only this icon may be null; the icon in User must not be.
     */
    data class Rp(
        val name: String,
        val id: String,
        val icon: String?,
    )

    data class User(
        val id: String,
        val name: String,
        val icon: String,
        val displayName: String,
    )

    data class PubKeyCredParams(
        val type: String,
        val alg: Int,
    )

    /**
     * Every field is nullable, so readers must handle each setting being absent.
     */
    data class AuthenticatorSelection(
        val authenticatorAttachment: String?,
        val requireResidentKey: Boolean?,
        val userVerification: String?,
        val residentKey: String?,
    )

    data class ExcludeCredential(
        val type: String,
        val id: String,
        val transports: List<String>,
    )
}
