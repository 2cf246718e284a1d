/*
 * Bridges the suspend-style registration and sign-in calls to the Google Play services FIDO2
 * client, which answers only through an activity result. A request method converts the server
 * options into FIDO2 options and awaits a PendingIntent from Fido2ApiClient. It then stores its
 * continuation, sets a launched flag and fires a launcher that was assigned from outside. The
 * matching handle method receives the ActivityResult, clears the flag, deserializes the
 * PublicKeyCredential and resumes the stored continuation with Success, Canceled or Error.
 * Registration and sign-in each keep their own launcher, flag and continuation, and clear resets
 * both.
 */
package com.fenrolix.helpers

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.fido.Fido
import com.google.android.gms.fido.common.Transport
import com.google.android.gms.fido.fido2.Fido2ApiClient
import com.google.android.gms.fido.fido2.api.common.Attachment
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria
import com.google.android.gms.fido.fido2.api.common.ErrorCode
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity
import com.google.android.gms.tasks.Task
import com.fenrolix.android.entities.webauthn.WebAuthnAuthOptionsVO
import com.fenrolix.android.entities.webauthn.WebAuthnRegistrationOptionsVO
import com.fenrolix.auth.data.repository.dto.WebAuthnAuthRequestBody
import com.fenrolix.auth.data.repository.dto.WebAuthnAuthRequestDto
import com.fenrolix.auth.data.repository.dto.WebAuthnRegistrationRequestDto
import com.fenrolix.auth.helpers.BiometricHelper
import com.fenrolix.auth.helpers.FIDO2AvailabilityResult
import com.fenrolix.auth.helpers.RequestFido2AuthResult
import com.fenrolix.auth.helpers.RequestFido2RegistrationResult
import com.fenrolix.core.common.PrexLogger
import com.fenrolix.ext.decodeBase64
import com.fenrolix.ext.toBase64
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.resume

class BiometricHelperImpl(
    private val context: Context,
    private val prexLogger: PrexLogger
) : BiometricHelper, BiometricHelperActivityLauncher {
    /**
     * Assigned from outside. A request made while its launcher is null launches nothing and ends
     * as Error.
     */
    override var registerIntentLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Same contract as registerIntentLauncher, but for sign-in: requestFido2Auth resumes with
     * Error when it is null.
     */
    override var authIntentLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    /**
     * Set just before the registration intent is launched and reset by
     * handleCreateCredentialResult or clear. For example, a first requestFido2Register sets it to
     * true, and a second call made before the result arrives returns Canceled without contacting
     * the FIDO2 client. After the handler runs, it is false again and new requests are accepted.
     */
    private var isRegisterIntentLaunched: Boolean = false
    /**
     * Sign-in counterpart of isRegisterIntentLaunched, read by requestFido2Auth and reset by
     * handleSignResult and clear.
     */
    private var isAuthIntentLaunched: Boolean = false

    /**
     * Filled only when a launch actually happens, so the result handler resumes the coroutine that
     * started that launch. While it is null, the handler's safe-call resumes do nothing.
     */
    private var registerContinuation: CancellableContinuation<RequestFido2RegistrationResult>? = null
    private var authContinuation: CancellableContinuation<RequestFido2AuthResult>? = null

    /**
     * Maps the platform-authenticator check onto three outcomes. True gives AVAILABLE and false
     * gives BIOMETRICS_NOT_REGISTERED. Any exception while getting the client or awaiting the task
     * gives NOT_AVAILABLE.
     */
    override suspend fun checkFido2Availability(): FIDO2AvailabilityResult {
        return try {
            val fidoClient: Fido2ApiClient = Fido.getFido2ApiClient(context)
            val task = fidoClient.isUserVerifyingPlatformAuthenticatorAvailable()
            // await suspends until the Play services task completes, and a failed task throws into
            // the catch below.
            val result= task.await()

            if (result)
                FIDO2AvailabilityResult.AVAILABLE
            else
                FIDO2AvailabilityResult.BIOMETRICS_NOT_REGISTERED
        } catch (e: Exception) {
            FIDO2AvailabilityResult.NOT_AVAILABLE
        }
    }

    /**
     * Returns Canceled at once while an earlier registration intent is still waiting for its
     * result. Otherwise it converts the options and awaits the PendingIntent, and exceptions from
     * either step are not caught here. The coroutine then suspends until
     * handleCreateCredentialResult resumes it.
     */
    override suspend fun requestFido2Register(registrationOption: WebAuthnRegistrationOptionsVO): RequestFido2RegistrationResult {
        prexLogger.d("Biometrics register intent launch state ${this.isRegisterIntentLaunched}")
        return if (this.isRegisterIntentLaunched) {
            RequestFido2RegistrationResult.Canceled
        } else {
            val fidoClient: Fido2ApiClient = Fido.getFido2ApiClient(context)
            val task: Task<PendingIntent> =
                fidoClient.getRegisterPendingIntent(registrationOption.toPublicKeyCredentialCreationOptions())
            val intent = task.await()
            prexLogger.d("Biometrics register intent $intent")

            // The continuation and flag are set before launch so that
            // handleCreateCredentialResult, which runs when the activity result comes back, finds
            // the continuation to resume.
            suspendCancellableCoroutine { cont: CancellableContinuation<RequestFido2RegistrationResult> ->

                val launcher = this.registerIntentLauncher
                // Without a launcher nothing can deliver a result, so the coroutine resumes with
                // Error immediately and the launched flag stays false.
                if (launcher == null) {
                    cont.resume(RequestFido2RegistrationResult.Error)
                    return@suspendCancellableCoroutine
                }
                this.registerContinuation = cont
                this.isRegisterIntentLaunched = true
                launcher.launch(
                    IntentSenderRequest.Builder(intent).build()
                )
            }
        }
    }

    /**
     * Builds the creation options from the server object. The user id, challenge and excluded
     * credential ids arrive as base64 strings and are decoded to bytes, while rp fields and
     * algorithm parameters pass through unchanged. Attachment.PLATFORM limits the choice to the
     * device's built-in authenticator. The exclude list keeps each credential's transports,
     * converted from strings with Transport.fromString.
     */
    private fun WebAuthnRegistrationOptionsVO.toPublicKeyCredentialCreationOptions(): PublicKeyCredentialCreationOptions {
        return PublicKeyCredentialCreationOptions.Builder()
            .setRp(
                PublicKeyCredentialRpEntity(
                    this.rp.id, this.rp.name, this.rp.icon
                )
            )
            .setUser(
                PublicKeyCredentialUserEntity(
                    this.user.id.decodeBase64(),
                    this.user.name,
                    this.user.icon,
                    this.user.displayName
                )
            )
            .setChallenge(this.challenge.decodeBase64())
            .setParameters(this.pubKeyCredParams.map {
                PublicKeyCredentialParameters(
                    it.type,
                    it.alg
                )
            })
            .setTimeoutSeconds(this.timeout)
            .setAuthenticatorSelection(
                AuthenticatorSelectionCriteria.Builder()
                    .setAttachment(Attachment.PLATFORM)
                    .build()
            )
            .setExcludeList(this.excludeCredentials.map {
                PublicKeyCredentialDescriptor(
                    it.type, it.id.decodeBase64(), it.transports.map { transport ->
                        Transport.fromString(
                            transport
                        )
                    }
                )
            })
            .build()
    }

    /**
     * Completes the registration started by requestFido2Register. The flag is cleared first so a
     * new request is accepted whichever path follows. A non-OK result code or missing credential
     * bytes gives Error, and so does an error response with SECURITY_ERR. An attestation response
     * with both id and rawId gives Success. Any other response, including other error codes, gives
     * Canceled, and an exception while deserializing or building the DTO gives Error.
     */
    override fun handleCreateCredentialResult(result: ActivityResult) {
        this.isRegisterIntentLaunched = false
        prexLogger.d("Biometrics registration result : ${result}")
        // The credential bytes are read under the key FIDO2_CREDENTIAL_EXTRA and are null when the
        // result carries no intent or no such extra.
        val resultByteArray = result.data?.getByteArrayExtra("FIDO2_CREDENTIAL_EXTRA")
        if (result.resultCode != Activity.RESULT_OK) {
            // Fail registration flow.
            prexLogger.d("Biometrics registration result not ok : ${result}")
            this.registerContinuation?.resume(RequestFido2RegistrationResult.Error)
            return
        }

        if (resultByteArray == null) {
            // Fail registration flow.
            this.registerContinuation?.resume(RequestFido2RegistrationResult.Error)
            return
        }

        try {
            val pkc = PublicKeyCredential.deserializeFromBytes(resultByteArray)
            val authenticatorResponse = pkc.response
            prexLogger.d("Biometrics registration result response : ${authenticatorResponse}")

            // SECURITY_ERR is checked separately from other error codes so that it ends as Error.
            // Other error codes fall through to the Canceled branch below.
            if (authenticatorResponse is AuthenticatorErrorResponse &&
                authenticatorResponse.errorCode == ErrorCode.SECURITY_ERR
            ) {
                prexLogger.i(
                    "Biometrics",
                    "Biometrics registration failed - Security Error. RP server authentication failed."
                )
                this.registerContinuation?.resume(RequestFido2RegistrationResult.Error)
                return
            }

            if (authenticatorResponse is AuthenticatorAttestationResponse) {
                // The id is sent unchanged and rawId is base64-encoded, so the DTO needs both. A
                // credential lacking either is treated as a failed registration.
                if (pkc.id == null || pkc.rawId == null) {
                    prexLogger.i(
                        "Biometrics",
                        "Biometrics registration failed - credential id or rawId is null"
                    )
                    this.registerContinuation?.resume(RequestFido2RegistrationResult.Error)
                    return
                }

                val response = authenticatorResponse as AuthenticatorAttestationResponse

                // Byte fields are base64-encoded with toBase64 so the DTO carries only strings,
                // the reverse of the decodeBase64 calls used when building the options.
                val registrationDto = WebAuthnRegistrationRequestDto(
                    id = pkc.id ?: "",
                    rawId = pkc.rawId?.let { it.toBase64() } ?: "",
                    type = pkc.type,
                    authenticatorAttachment = pkc.authenticatorAttachment,
                    response = WebAuthnRegistrationRequestDto.Response(
                        clientDataJSON = response.clientDataJSON.toBase64(),
                        attestationObject = response.attestationObject.toBase64()
                    )
                )

                this.registerContinuation?.resume(RequestFido2RegistrationResult.Success(registrationDto))
            } else {
                // Error codes other than SECURITY_ERR are only logged. Those codes, and any
                // response of another type, resume as Canceled rather than Error.
                if (authenticatorResponse is AuthenticatorErrorResponse) {
                    val error = authenticatorResponse
                    error.let {
                        prexLogger.i(
                            "Biometrics",
                            "Biometrics registration failed - msg : ${it.errorMessage} code : ${it.errorCode}"
                        )
                    }
                }
                this.registerContinuation?.resume(RequestFido2RegistrationResult.Canceled)
            }

        } catch (e: Exception) {
            prexLogger.i("Biometrics", "Biometrics registration failed ${e}")
            this.registerContinuation?.resume(RequestFido2RegistrationResult.Error)
        }
    }

    /**
     * Sign-in version of requestFido2Register. It returns Canceled while a sign-in intent is
     * pending and otherwise awaits a sign PendingIntent. It then suspends until handleSignResult
     * resumes the continuation, or resumes with Error at once when authIntentLauncher is null.
     */
    override suspend fun requestFido2Auth(registrationOption: WebAuthnAuthOptionsVO): RequestFido2AuthResult {
        prexLogger.d("Biometrics signin intent launch state ${this.isAuthIntentLaunched}")
        return if (this.isAuthIntentLaunched) {
            RequestFido2AuthResult.Canceled
        } else {
            val fidoClient: Fido2ApiClient = Fido.getFido2ApiClient(context)
            val task: Task<PendingIntent> =
                fidoClient.getSignPendingIntent(registrationOption.toPublicKeyCredentialRequestOptions())
            val intent = task.await()
            prexLogger.d("Biometrics signin intent $intent")

            suspendCancellableCoroutine { cont: CancellableContinuation<RequestFido2AuthResult> ->

                val launcher = this.authIntentLauncher
                if (launcher == null) {
                    cont.resume(RequestFido2AuthResult.Error)
                    return@suspendCancellableCoroutine
                }
                this.authContinuation = cont
                this.isAuthIntentLaunched = true
                launcher.launch(
                    IntentSenderRequest.Builder(intent).build()
                )
            }
        }
    }

    /**
     * The challenge and each allowed credential id are decoded from base64. Unlike registration,
     * allowed credentials are given null transports, and rpId and timeout are passed straight
     * through. An empty allowCredentials list yields an empty allow list.
     */
    private fun WebAuthnAuthOptionsVO.toPublicKeyCredentialRequestOptions(): PublicKeyCredentialRequestOptions {
        return PublicKeyCredentialRequestOptions.Builder()
            .setChallenge(this.challenge.decodeBase64())
            .setAllowList(this.allowCredentials.map {
                PublicKeyCredentialDescriptor(
                    it.type, it.id.decodeBase64(), null
                )
            }).setRpId(this.rpId)
            .setTimeoutSeconds(this.timeout)
            .build()
    }

    /**
     * Mirrors handleCreateCredentialResult for sign-in, resuming authContinuation with the same
     * Error and Canceled rules. Success here requires an AuthenticatorAssertionResponse with id
     * and rawId.
     */
    override fun handleSignResult(result: ActivityResult) {
        this.isAuthIntentLaunched = false
        prexLogger.d("Biometrics sign-in result : ${result}")
        val resultByteArray = result.data?.getByteArrayExtra("FIDO2_CREDENTIAL_EXTRA")
        if (result.resultCode != Activity.RESULT_OK) {
            // Fail sign-in flow.
            prexLogger.d("Biometrics sign-in result not ok : ${result}")
            this.authContinuation?.resume(RequestFido2AuthResult.Error)
            return
        }

        if (resultByteArray == null) {
            // Fail sign-in flow.
            this.authContinuation?.resume(RequestFido2AuthResult.Error)
            return
        }

        try {
            val pkc = PublicKeyCredential.deserializeFromBytes(resultByteArray)
            val authenticatorResponse = pkc.response
            prexLogger.d("Biometrics sign-in result response : ${authenticatorResponse}")

            if (authenticatorResponse is AuthenticatorErrorResponse &&
                authenticatorResponse.errorCode == ErrorCode.SECURITY_ERR
            ) {
                prexLogger.i(
                    "Biometrics",
                    "Biometrics sign-in failed - Security Error. RP server authentication failed."
                )
                this.authContinuation?.resume(RequestFido2AuthResult.Error)
                return
            }

            if (authenticatorResponse is AuthenticatorAssertionResponse) {
                if (pkc.id == null || pkc.rawId == null) {
                    prexLogger.i(
                        "Biometrics",
                        "Biometrics sign-in failed - credential id or rawId is null"
                    )
                    this.authContinuation?.resume(RequestFido2AuthResult.Error)
                    return
                }

                val response = authenticatorResponse as AuthenticatorAssertionResponse

                // The assertion adds authenticatorData and signature to clientDataJSON, all
                // base64-encoded, and authMethod is always the literal COOKIE.
                val signInDto = WebAuthnAuthRequestDto(
                    body = WebAuthnAuthRequestBody(
                        id = pkc.id ?: "",
                        rawId = pkc.rawId?.let { it.toBase64() } ?: "",
                        type = pkc.type,
                        authenticatorAttachment = pkc.authenticatorAttachment,
                        response = WebAuthnAuthRequestBody.Response(
                            clientDataJSON = response.clientDataJSON.toBase64(),
                            authenticatorData = response.authenticatorData.toBase64(),
                            signature = response.signature.toBase64()
                        )
                    ),
                    authMethod = "COOKIE"
                )

                this.authContinuation?.resume(RequestFido2AuthResult.Success(signInDto))
            } else {
                // As in registration, error codes other than SECURITY_ERR and any unexpected
                // response type resume as Canceled after logging.
                if (authenticatorResponse is AuthenticatorErrorResponse) {
                    val error = authenticatorResponse
                    error.let {
                        prexLogger.i(
                            "Biometrics",
                            "Biometrics sign-in failed - msg : ${it.errorMessage} code : ${it.errorCode}"
                        )
                    }
                }
                this.authContinuation?.resume(RequestFido2AuthResult.Canceled)
            }

        } catch (e: Exception) {
            prexLogger.i("Biometrics", "Biometrics sign-in failed ${e}")
            this.authContinuation?.resume(RequestFido2AuthResult.Error)
        }

    }

    /**
     * Unregisters and drops both launchers, so later requests resume with Error until new
     * launchers are assigned. Resetting both flags means the next request is not refused as
     * Canceled because of a launch whose result never arrived.
     */
    override fun clear() {
        registerIntentLauncher?.unregister()
        registerIntentLauncher = null
        isRegisterIntentLaunched = false

        authIntentLauncher?.unregister()
        authIntentLauncher = null
        isAuthIntentLaunched = false
    }
}
