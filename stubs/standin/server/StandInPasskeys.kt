// Stand-in for the app's server: passkey (WebAuthn) registration and sign-in by assertion, checked against the challenges it issued and the public keys it was given.
package standin.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigInteger
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.util.Base64

/** A challenge handed out: for a registration, the account and its device's name; for a sign-in, neither. */
class PasskeyChallenge(val account: Account?, val device: String?)

object Passkeys {
  private val st get() = StandInServer.state
  private fun b64(b: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(b)
  private fun unb64(s: String?): ByteArray = Base64.getUrlDecoder().decode(s.orEmpty())
  private fun sha256(b: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(b)
  private fun failed(why: String): Nothing = throw ApiError(400, "api.user.passkey.verificationError", why)

  /** The relying party: the host the app called (the server's own domain). */
  private fun rpId(c: Call) = c.request.requestUrl!!.host

  private fun challenge(account: Account?, device: String?): String =
    b64(ByteArray(32).also(SecureRandom()::nextBytes)).also { st.passkeyChallenges[it] = PasskeyChallenge(account, device) }

  fun registrationOptions(c: Call): Map<String, Any?> {
    val a = c.me()
    return mapOf("rp" to mapOf("name" to "Northwind", "id" to rpId(c)),
      "user" to mapOf("id" to b64(a.userId.toString().toByteArray()), "name" to a.email, "displayName" to a.nickname),
      "challenge" to challenge(a, c.str("device")), "pubKeyCredParams" to listOf(mapOf("type" to "public-key", "alg" to -7)), "timeout" to 60000,
      "excludeCredentials" to a.passkeys.keys.map { mapOf("type" to "public-key", "id" to it, "transports" to listOf("internal")) },
      "authenticatorSelection" to mapOf("authenticatorAttachment" to "platform", "requireResidentKey" to true, "residentKey" to "required", "userVerification" to "required"),
      "attestation" to "none")
  }

  fun authOptions(c: Call): Map<String, Any?> = mapOf("challenge" to challenge(null, null), "timeout" to 60000, "rpId" to rpId(c),
    "allowCredentials" to (c.account?.passkeys?.keys.orEmpty().map { mapOf("type" to "public-key", "id" to it, "transports" to listOf("internal")) }),
    "userVerification" to "required")

  /** The client data of [response] if it is of [type], for a challenge that this server issued (used up here) and from the app or the site. */
  private fun clientData(response: JsonObject, type: String, rpId: String): Pair<ByteArray, PasskeyChallenge> {
    val raw = unb64(response.get("clientDataJSON")?.asString)
    val cd = JsonParser.parseString(String(raw, Charsets.UTF_8)).asJsonObject
    val origin = cd.get("origin")?.asString.orEmpty()
    if (cd.get("type")?.asString != type || !(origin.startsWith("android:apk-key-hash:") || origin == "https://$rpId")) failed("client data: $cd")
    val issued = st.passkeyChallenges.remove(cd.get("challenge")?.asString) ?: failed("a challenge this server did not issue")
    return raw to issued
  }

  /** Stores the credential of a registration (the app's WebAuthnRegistrationRequestDto) for the signed-in account, with its device's name. */
  fun register(c: Call) {
    val a = c.me()
    st.useMfa(a, c.str("mfaSessionToken"), "FIRST_REGISTER_PASSKEY", "REGISTER_PASSKEY")
    val issued = clientData(c.body.getAsJsonObject("response"), "webauthn.create", rpId(c)).second
    if (issued.account !== a) failed("the challenge was issued to another account")
    val attestation = Cbor(unb64(c.body.getAsJsonObject("response").get("attestationObject").asString)).read() as Map<*, *>
    val auth = attestation["authData"] as ByteArray
    if (!auth.copyOfRange(0, 32).contentEquals(sha256(rpId(c).toByteArray()))) failed("another relying party")
    val idLength = (auth[53].toInt() and 0xff shl 8) or (auth[54].toInt() and 0xff)
    val id = b64(auth.copyOfRange(55, 55 + idLength))
    if (id != c.str("id")) failed("the credential id differs from the attested one")
    val cose = Cbor(auth, 55 + idLength).read() as Map<*, *>                        // EC2 key on P-256: -2 x, -3 y
    val params = AlgorithmParameters.getInstance("EC").apply { init(ECGenParameterSpec("secp256r1")) }.getParameterSpec(ECParameterSpec::class.java)
    st.passkeyKeys[id] = KeyFactory.getInstance("EC").generatePublic(ECPublicKeySpec(ECPoint(BigInteger(1, cose[-2L] as ByteArray), BigInteger(1, cose[-3L] as ByteArray)), params))
    a.passkeys[id] = issued.device ?: "Android"
  }

  /** The account whose registered passkey signed [credential] (a WebAuthnAuthRequestBody) over a challenge this server issued for signing in. */
  fun assertion(c: Call, credential: JsonObject): Account {
    val response = credential.getAsJsonObject("response")
    val (raw, issued) = clientData(response, "webauthn.get", rpId(c))
    val id = credential.get("id")?.asString
    val a = st.accounts.values.firstOrNull { id in it.passkeys } ?: failed("no account holds the passkey $id")
    val auth = unb64(response.get("authenticatorData")?.asString)
    if (issued.account != null || !auth.copyOfRange(0, 32).contentEquals(sha256(rpId(c).toByteArray()))) failed("another relying party or purpose")
    val valid = Signature.getInstance("SHA256withECDSA").run {
      initVerify(st.passkeyKeys[id] ?: failed("no public key for $id")); update(auth + sha256(raw)); verify(unb64(response.get("signature")?.asString))
    }
    return if (valid) a else failed("the signature does not verify")
  }

  /** A two-step verification's passkey factor: the assertion of a passkey of the session's account. */
  fun mfa(c: Call): Map<String, Any?> {
    val m = st.mfa[c.str("mfaSessionToken")]?.takeIf { it.account === (c.account ?: if (it.scope == "AUTH") it.account else c.me()) }
      ?: throw ApiError(400, "api.mfa.sessionTokenExpired", "no MFA session")
    if (assertion(c, c.body.getAsJsonObject("body")) !== m.account) failed("a passkey of another account")
    m.verified += "passkey"
    return mapOf("mfaSessionToken" to m.token, "mfaSessionExpiresAt" to nsIn(1800))
  }

  /** Reads the CBOR items that attestations are made of (integers, byte and text strings, arrays, maps), from [at]. */
  private class Cbor(val b: ByteArray, var at: Int = 0) {
    fun read(): Any? {
      val head = b[at++].toInt() and 0xff
      val info = head and 31
      val n = if (info < 24) info.toLong() else (0 until (1 shl (info - 24))).fold(0L) { v, _ -> v shl 8 or (b[at++].toLong() and 0xff) }
      fun take() = b.copyOfRange(at, at + n.toInt()).also { at += n.toInt() }
      return when (head shr 5) {
        0 -> n
        1 -> -1 - n
        2 -> take()
        3 -> String(take(), Charsets.UTF_8)
        4 -> List(n.toInt()) { read() }
        5 -> (0 until n).associate { read() to read() }
        else -> failed("unreadable attestation")
      }
    }
  }
}
