// Stand-in for Google's sign-in service: the id tokens (RS256 JWTs) that it issues to a device's account, and their check with its public key.
package standin.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64

/**
 * Google's id tokens: [issue] signs one for an account, as Play services gets it for the app on a device; [emailOf] is the
 * app's server's check of one (signature, issuer, audience: the app's client id, expiry).
 */
object GoogleIdTokens {
  /** The web client id that the app asks its tokens for (HelperModule.provideGoogleSSOHelper). */
  const val CLIENT_ID = "YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com"
  private const val ISSUER = "https://accounts.google.com"
  private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
  private val b64 = Base64.getUrlEncoder().withoutPadding()

  /** A token for [email], for the client [audience], carrying the request's [nonce]; it expires [lifetimeS] seconds from now. */
  fun issue(email: String, audience: String, nonce: String?, lifetimeS: Long = 3600): String {
    val now = System.currentTimeMillis() / 1000
    val claims = JsonObject().apply {
      addProperty("iss", ISSUER); addProperty("aud", audience); addProperty("azp", audience)
      addProperty("sub", email.hashCode().toUInt().toString()); addProperty("email", email); addProperty("email_verified", true)
      nonce?.let { addProperty("nonce", it) }
      addProperty("iat", now); addProperty("exp", now + lifetimeS)
    }
    val body = b64.encodeToString("""{"alg":"RS256","typ":"JWT"}""".toByteArray()) + "." + b64.encodeToString(claims.toString().toByteArray())
    val sig = Signature.getInstance("SHA256withRSA").apply { initSign(keys.private); update(body.toByteArray()) }.sign()
    return body + "." + b64.encodeToString(sig)
  }

  /** The verified email of [token] when Google signed it for the app and it has not expired; else null. */
  fun emailOf(token: String?): String? {
    val parts = token?.split('.')?.takeIf { it.size == 3 } ?: return null
    val signed = runCatching {
      Signature.getInstance("SHA256withRSA").apply { initVerify(keys.public); update("${parts[0]}.${parts[1]}".toByteArray()) }
        .verify(Base64.getUrlDecoder().decode(parts[2]))
    }.getOrDefault(false)
    if (!signed) return null
    val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject
    return claims["email"]?.asString?.lowercase()?.takeIf {
      claims["iss"]?.asString == ISSUER && claims["aud"]?.asString == CLIENT_ID && claims["exp"].asLong > System.currentTimeMillis() / 1000 &&
        claims["email_verified"]?.asBoolean == true
    }
  }
}
