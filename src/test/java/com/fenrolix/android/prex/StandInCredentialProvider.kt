// Stand-in for the device's passkey provider (Play services' credential provider), which androidx.credentials' CredentialManager calls.
package com.fenrolix.android.prex

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PublicKeyCredential
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.credentials.exceptions.domerrors.InvalidStateError
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import java.util.concurrent.Executor

/**
 * The device's passkeys: a new EC P-256 key pair for each registration, kept for its relying party. A registration answers with
 * the attestation ("none") of the new credential, a sign-in with an assertion signed by a credential held for the request's rp
 * id (one of its allowCredentials where it names any; the newest). The challenge it is handed goes back in the client data.
 * [cancel] stands for the user closing the system sheet. androidx.credentials finds the provider as it finds Play services'
 * one, by a service's meta-data in the app's package info: [install] puts it there.
 */
class StandInCredentialProvider(@Suppress("UNUSED_PARAMETER") context: Context) : CredentialProvider {
    class Passkey(val id: ByteArray, val rpId: String, val keys: KeyPair)

    companion object {
        /** The passkeys that the device holds, oldest first. */
        val held = mutableListOf<Passkey>()
        /** While set, the user closes the sheet instead of choosing. */
        @Volatile var cancel = false

        /** A device without passkeys, whose provider is this one (Robolectric's binder for the platform's credential service answers nothing). */
        fun install() {
            held.clear(); cancel = false
            ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
                packageName = app.packageName
                name = StandInCredentialProvider::class.java.name
                applicationInfo = app.applicationInfo
                metaData = Bundle().apply { putString("androidx.credentials.CREDENTIAL_PROVIDER_KEY", StandInCredentialProvider::class.java.name) }
            })
        }

        private fun b64(b: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(b)
        private fun sha256(b: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(b)

        // CBOR items, as attestations encode them
        private fun head(major: Int, n: Int): ByteArray = when {
            n < 24 -> byteArrayOf((major shl 5 or n).toByte())
            n < 256 -> byteArrayOf((major shl 5 or 24).toByte(), n.toByte())
            else -> byteArrayOf((major shl 5 or 25).toByte(), (n shr 8).toByte(), n.toByte())
        }
        private fun int(v: Int) = if (v >= 0) head(0, v) else head(1, -1 - v)
        private fun bytes(b: ByteArray) = head(2, b.size) + b
        private fun text(s: String) = s.toByteArray().let { head(3, it.size) + it }
        private fun coord(v: BigInteger) = v.toByteArray().takeLast(32).toByteArray().let { ByteArray(32 - it.size) + it }
    }

    override fun isAvailableOnDevice() = true

    /** The calling app's origin, as Android gives it to the relying party: the hash of its signing certificate. */
    private fun origin(context: Context): String {
        val signers = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo?.apkContentsSigners
        return "android:apk-key-hash:" + b64(sha256(signers?.firstOrNull()?.toByteArray() ?: ByteArray(0)))
    }

    private fun clientData(type: String, challenge: String, context: Context) =
        JSONObject().put("type", type).put("challenge", challenge).put("origin", origin(context)).toString().toByteArray()

    override fun onCreateCredential(context: Context, request: CreateCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
                                    callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>) = executor.execute {
        val options = JSONObject((request as CreatePublicKeyCredentialRequest).requestJson)
        val rpId = options.getJSONObject("rp").getString("id")
        val excluded = options.optJSONArray("excludeCredentials")?.let { a -> List(a.length()) { a.getJSONObject(it).getString("id") } }.orEmpty()
        when {
            cancel -> callback.onError(CreateCredentialCancellationException())
            held.any { it.rpId == rpId && b64(it.id) in excluded } -> callback.onError(CreatePublicKeyCredentialDomException(InvalidStateError(), "This device already holds a passkey of this account"))
            else -> {
                val keys = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
                val id = ByteArray(16).also(SecureRandom()::nextBytes)
                val point = (keys.public as ECPublicKey).w
                val cose = head(5, 5) + int(1) + int(2) + int(3) + int(-7) + int(-1) + int(1) + int(-2) + bytes(coord(point.affineX)) + int(-3) + bytes(coord(point.affineY))
                // rp id hash, flags (user present and verified, attested credential), sign count, AAGUID, credential id, public key
                val authData = sha256(rpId.toByteArray()) + byteArrayOf(0x45, 0, 0, 0, 0) + ByteArray(16) + byteArrayOf((id.size shr 8).toByte(), id.size.toByte()) + id + cose
                val attestation = head(5, 3) + text("fmt") + text("none") + text("attStmt") + head(5, 0) + text("authData") + bytes(authData)
                held += Passkey(id, rpId, keys)
                callback.onResult(CreatePublicKeyCredentialResponse(JSONObject().put("id", b64(id)).put("rawId", b64(id)).put("type", "public-key")
                    .put("authenticatorAttachment", "platform").put("clientExtensionResults", JSONObject())
                    .put("response", JSONObject().put("clientDataJSON", b64(clientData("webauthn.create", options.getString("challenge"), context)))
                        .put("attestationObject", b64(attestation))).toString()))
            }
        }
    }

    override fun onGetCredential(context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
                                 callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>) = executor.execute {
        val options = JSONObject(request.credentialOptions.filterIsInstance<GetPublicKeyCredentialOption>().first().requestJson)
        val rpId = options.getString("rpId")
        val allowed = options.optJSONArray("allowCredentials")?.let { a -> List(a.length()) { a.getJSONObject(it).getString("id") } }.orEmpty()
        val passkey = held.lastOrNull { it.rpId == rpId && (allowed.isEmpty() || b64(it.id) in allowed) }
        when {
            cancel -> callback.onError(GetCredentialCancellationException())
            passkey == null -> callback.onError(NoCredentialException())
            else -> {
                val clientData = clientData("webauthn.get", options.getString("challenge"), context)
                val authData = sha256(rpId.toByteArray()) + byteArrayOf(0x05, 0, 0, 0, 0)
                val signature = Signature.getInstance("SHA256withECDSA").run { initSign(passkey.keys.private); update(authData + sha256(clientData)); sign() }
                callback.onResult(GetCredentialResponse(PublicKeyCredential(JSONObject().put("id", b64(passkey.id)).put("rawId", b64(passkey.id))
                    .put("type", "public-key").put("authenticatorAttachment", "platform").put("clientExtensionResults", JSONObject())
                    .put("response", JSONObject().put("clientDataJSON", b64(clientData)).put("authenticatorData", b64(authData))
                        .put("signature", b64(signature))).toString())))
            }
        }
    }

    override fun onClearCredential(request: ClearCredentialStateRequest, cancellationSignal: CancellationSignal?, executor: Executor,
                                   callback: CredentialManagerCallback<Void?, ClearCredentialException>) = executor.execute { callback.onResult(null) }
}
