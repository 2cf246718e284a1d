/*
 * Runs Google One Tap sign-in as a suspend call and returns the account's ID token and email.
 * `executeGoogleSSO` stores the caller's continuation and asks the sign-in client to begin. On
 * success it launches the returned intent sender through the externally set launcher. The host
 * must then pass the activity result to `handleOneTapLoginResult`, which resumes the caller with
 * the account or an error. The in-progress flag and the stored continuation are the state shared
 * across these steps. The launcher has to be set before sign-in begins, or the attempt fails as an
 * internal error.
 */
package com.fenrolix.helpers

import android.content.Context
import android.content.IntentSender
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.fenrolix.GlobalAccessor
import com.fenrolix.auth.googleSSO.GoogleSSOAccount
import com.fenrolix.auth.googleSSO.GoogleSSOErrorType
import com.fenrolix.auth.googleSSO.GoogleSSOException
import com.fenrolix.auth.helpers.GoogleSSOHelper
import com.fenrolix.core.common.PrexLogger
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal class GoogleSSOHelperImpl(
    private val clientId: String,
    private val prexLogger: PrexLogger,
    private val globalAccessor: GlobalAccessor,
    private val context: Context,
) : GoogleSSOHelper, GoogleSSOHelperActivityLauncher {

    /**
     * Stays null until the host assigns it; `launchOneTabLogin` reads it at the moment One Tap is
     * ready.
     */
    override var oneTapLoginIntentLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Allows one sign-in at a time; it is set on suspend and cleared on every success and error
     * path.
     */
    private var isOneTapLoginIntentLaunched = false

    /**
     * Keeps the suspended caller so that the activity result, which arrives later on another call
     * path, can resume it.
     */
    private var oneTapLoginContinuation: CancellableContinuation<GoogleSSOAccount>? = null

    /**
     * Created on first use, and shared by sign-in, credential parsing and sign-out.
     */
    private val client: SignInClient by lazy {
        Identity.getSignInClient(context)
    }

    /**
     * Builds a new request for each attempt; turning off the authorized-accounts filter lets any
     * device account be offered.
     */
    private fun getSignInRequest(): BeginSignInRequest = BeginSignInRequest.builder()
        .setGoogleIdTokenRequestOptions(
            BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                .setSupported(true)
                .setServerClientId(clientId)
                .setFilterByAuthorizedAccounts(false)
                .setNonce(UUID.randomUUID().toString()) // generate new nonce for every sign in intent
                .build(),
        ).build()

    /**
     * Clears the flag before resuming so a new attempt can start even if resuming fails;
     * `runCatching` catches and logs the failure when the continuation was already resumed, and
     * nothing happens when it is null.
     */
    private fun throwGoogleSSOException(e: GoogleSSOException) {
        isOneTapLoginIntentLaunched = false
        runCatching {
            oneTapLoginContinuation?.resumeWithException(e)
        }.getOrElse {
            prexLogger.i("signInResult:One tap continuation resume failed: ${it.message}")
        }
    }

    /**
     * Rejects a second concurrent call at once, without suspending.
     */
    override suspend fun executeGoogleSSO(): GoogleSSOAccount {
        if (isOneTapLoginIntentLaunched) {
            prexLogger.d("signInResult:One tap already launched")
            throw GoogleSSOException(GoogleSSOErrorType.SignInCurrentlyInProgress)
        }
        // The caller stays suspended until `handleOneTapLoginResult` or one of the listeners below
        // resumes it.
        return suspendCancellableCoroutine { continuation ->
            isOneTapLoginIntentLaunched = true
            oneTapLoginContinuation = continuation

            client
                .beginSignIn(getSignInRequest())
                .addOnSuccessListener { result ->
                    launchOneTabLogin(result.pendingIntent.intentSender)
                }.addOnFailureListener { e ->
                    prexLogger.i("signInResult:One tap start failed code=${e.message}")
                    throwGoogleSSOException(
                        GoogleSSOException(
                            GoogleSSOErrorType.Unknown,
                            e.message ?: "",
                        ),
                    )
                }.addOnCanceledListener {
                    prexLogger.i("signInResult:One tap start cancelled")
                    throwGoogleSSOException(
                        GoogleSSOException(
                            GoogleSSOErrorType.SignInCancelled,
                            "Google SSO cancelled",
                        ),
                    )
                }
        }
    }

    private fun launchOneTabLogin(intentSender: IntentSender) {
        oneTapLoginIntentLauncher?.run {
            val intentSenderRequest = IntentSenderRequest.Builder(intentSender).build()
            launch(intentSenderRequest)
            // A non-local return out of `launchOneTabLogin` (`run` is inline), so the error path
            // below runs only when no launcher is set.
            return
        }

        prexLogger.i("signInResult:One tap activity not initialized")
        throwGoogleSSOException(
            GoogleSSOException(
                GoogleSSOErrorType.InternalError,
                "Google SSO launch failed. Activity is not initialized.",
            ),
        )
    }

    override fun handleOneTapLoginResult(result: ActivityResult) {
        try {
            val credential = client.getSignInCredentialFromIntent(result.data)
            // A null token becomes an empty string, so the single `isEmpty` check covers both null
            // and empty.
            val googleIdToken: String = credential.googleIdToken ?: ""
            val email: String = credential.id
            if (googleIdToken.isEmpty() || email.isEmpty()) {
                prexLogger.i("Invalid Google Id Token or email")
                throwGoogleSSOException(GoogleSSOException(GoogleSSOErrorType.InvalidIdTokenOrEmail))
                return
            }
            prexLogger.d("[googleSSOEmail] $email")
            isOneTapLoginIntentLaunched = false
            oneTapLoginContinuation?.resume(
                GoogleSSOAccount(googleIdToken, email),
            )
        } catch (e: ApiException) {
            prexLogger.i("signInResult:failed code=${e.statusCode} ${e.status.statusMessage}")
            // Turns the status code into an error type, with both cancel codes mapping to
            // `SignInCancelled`; for example, `NETWORK_ERROR` gives `NetworkError`, and any
            // unlisted code gives `Unknown`.
            val errorCode = when (e.statusCode) {
                CommonStatusCodes.INVALID_ACCOUNT -> GoogleSSOErrorType.InvalidAccount
                CommonStatusCodes.NETWORK_ERROR -> GoogleSSOErrorType.NetworkError
                CommonStatusCodes.INTERNAL_ERROR -> GoogleSSOErrorType.InternalError
                CommonStatusCodes.SIGN_IN_REQUIRED -> GoogleSSOErrorType.SignInRequired
                CommonStatusCodes.CANCELED -> GoogleSSOErrorType.SignInCancelled
                GoogleSignInStatusCodes.SIGN_IN_FAILED -> GoogleSSOErrorType.SignInFailed
                GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> GoogleSSOErrorType.SignInCancelled
                GoogleSignInStatusCodes.SIGN_IN_CURRENTLY_IN_PROGRESS -> GoogleSSOErrorType.SignInCurrentlyInProgress
                else -> GoogleSSOErrorType.Unknown
            }
            throwGoogleSSOException(GoogleSSOException(errorCode, e.status.statusMessage ?: ""))
        } catch (e: Exception) {
            prexLogger.i("signInResult:One tap result exception : ${e.message}")
            throwGoogleSSOException(GoogleSSOException(GoogleSSOErrorType.Unknown, e.message ?: ""))
        }
    }

    /**
     * Signs out through the same client; the returned task is not awaited.
     */
    override fun logout() {
        client.signOut()
    }

    /**
     * Unregisters and drops the launcher, so later attempts end as `InternalError` until a new one
     * is assigned, and resets the flag so `executeGoogleSSO` accepts calls again.
     */
    override fun clear() {
        oneTapLoginIntentLauncher?.unregister()
        oneTapLoginIntentLauncher = null
        isOneTapLoginIntentLaunched = false
    }
}
