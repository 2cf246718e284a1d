// Stand-in for the app's server: biometric (FIDO2) sign-in, registering a device's credential and signing in by its assertion against the challenges that it issued.
package standin.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.SecureRandom
import java.util.Base64

object WebAuthn {
  private val st get() = StandInServer.state
  private fun b64(b: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(b)

  /** A new challenge for [a] (and the [device] that asks to register). */
  private fun challenge(a: Account, device: String?) = b64(ByteArray(32).also { SecureRandom().nextBytes(it) }).also { st.fido2Challenges[it] = a to device }

  /** The challenge in a response's client data, which must be of [type]; the challenge is used up. */
  private fun issued(response: JsonObject, type: String): Pair<Account, String?> {
    val data = JsonParser.parseString(String(Base64.getUrlDecoder().decode(response.get("clientDataJSON").asString))).asJsonObject
    if (data.get("type")?.asString != type) throw ApiError(400, "api.user.webauthn.invalidClientData", "client data of type ${data.get("type")}")
    return st.fido2Challenges.remove(data.get("challenge")?.asString) ?: throw ApiError(400, "api.user.webauthn.invalidChallenge", "no such challenge")
  }

  private fun descriptor(id: String) = mapOf("type" to "public-key", "id" to id, "transports" to listOf("internal"))

  /** Options for the signed-in user's device to make a credential; the account's credentials are excluded. */
  fun registrationOptions(c: Call): Map<String, Any?> {
    val a = c.me()
    return mapOf("rp" to mapOf("id" to c.request.requestUrl!!.host, "name" to "Prex"), "challenge" to challenge(a, c.str("device")),
      "user" to mapOf("id" to b64(a.userId.toString().toByteArray()), "name" to a.email, "displayName" to a.nickname),
      "pubKeyCredParams" to listOf(mapOf("type" to "public-key", "alg" to -7)), "timeout" to 60000, "attestation" to "none",
      "excludeCredentials" to a.fido2.keys.map(::descriptor),
      "authenticatorSelection" to mapOf("authenticatorAttachment" to "platform", "requireResidentKey" to false, "userVerification" to "required"))
  }

  /** The new credential: its client data carries a challenge issued to this user; its id is kept for the account. */
  fun register(c: Call): Any? {
    val a = c.me()
    val (owner, device) = issued(c.body.getAsJsonObject("response"), "webauthn.create")
    val id = c.str("id")
    if (owner !== a || id.isNullOrEmpty() || id != c.str("rawId")) throw ApiError(400, "api.user.webauthn.invalidCredential", "credential $id")
    a.fido2[id] = device ?: "Android"
    return null
  }

  /** Options to sign in with [credentialId]: a challenge for its account. */
  fun authOptions(c: Call): Map<String, Any?> {
    val id = c.str("credentialId")
    val a = st.accounts.values.firstOrNull { id in it.fido2 } ?: throw ApiError(404, "api.user.webauthn.credentialNotFound", "no credential $id")
    return mapOf("challenge" to challenge(a, null), "timeout" to 60000, "rpId" to c.request.requestUrl!!.host, "allowCredentials" to listOf(descriptor(id!!)),
      "userVerification" to "required")
  }

  /** The account that the assertion signs in: its client data carries a challenge issued for it, with one of its credentials. */
  fun assertion(c: Call): Account {
    val body = c.body.getAsJsonObject("body")
    val a = issued(body.getAsJsonObject("response"), "webauthn.get").first
    if (body.get("id")?.asString !in a.fido2) throw ApiError(400, "api.user.webauthn.credentialNotFound", "not a credential of this account")
    return a
  }

  fun delete(c: Call): Any? {
    if (c.me().fido2.remove(c.str("credentialId")) == null) throw ApiError(404, "api.user.webauthn.credentialNotFound", "no credential ${c.str("credentialId")}")
    return null
  }
}
