/*
 * Mirrors the server's WebAuthn credential-creation options as nested data classes; every field is
 * nullable, so missing JSON values arrive as null and callers must check them.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class WebAuthnRegistrationOptionsResponseDto(
  val rp: Rp?,
  val user: User?,
  val challenge: String?,
  val pubKeyCredParams: List<PubKeyCredParams>?,
  val timeout: Double?,
  val excludeCredentials: List<ExcludeCredential>?,
  val authenticatorSelection: AuthenticatorSelection?,
  val attestation: String?
) {
  data class Rp(
    val name: String?,
    val icon: String?,
    val id: String?
  )

  data class User(
    val name: String?,
    val icon: String?,
    val id: String?,
    val displayName: String?
  )

  /**
   * alg is a COSE algorithm identifier as defined by the WebAuthn standard.
   */
  data class PubKeyCredParams(
    val type: String?,
    val alg: Int?
  )

  /**
   * Describes credentials the authenticator should not register again for this user.
   */
  data class ExcludeCredential(
    val type: String?,
    val id: String?,
    val transports: List<String>?
  )

  data class AuthenticatorSelection(
    val authenticatorAttachment: String?,
    val requireResidentKey: Boolean?,
    val userVerification: String?,
    val residentKey: String?
  )
}
