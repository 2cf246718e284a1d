// Stand-in for the KYC SDK's entry point (the SDK core, com.ixrevan.sns.core, is not in the tree nor served): a launch goes
// through the verification at once, with nothing to fill in: it submits the applicant to the verification service with the
// access token (POST /resources/applicants/-/status/pending on the host that the setting "prex.apiHost" names, as the app's
// own hosts are) and ends as submitted (state Pending). A refused submission, an empty token or no service ends it abnormally
// (state Initial).
package com.ixrevan.sns.core

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.ixrevan.sns.core.data.listener.SNSEvent
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSSDKState
import java.io.IOException
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object SNSMobileSDK {
    class Builder(private val activity: Activity) {
        private var accessToken: String? = null
        private var tokenExpirationHandler: TokenExpirationHandler? = null
        private var debug = false
        private var locale: Locale = Locale.getDefault()
        private var onError: ((Exception) -> Unit)? = null
        private var onStateChanged: ((SNSSDKState, SNSSDKState) -> Unit)? = null
        private var onCompleted: ((SNSCompletionResult, SNSSDKState) -> Unit)? = null
        private var onActionResult: ((String, String?) -> SNSActionResult)? = null
        private var onEvent: ((SNSEvent) -> Unit)? = null

        fun withAccessToken(accessToken: String, onTokenExpiration: TokenExpirationHandler) = apply {
            this.accessToken = accessToken
            tokenExpirationHandler = onTokenExpiration
        }

        fun withDebug(debug: Boolean) = apply { this.debug = debug }

        fun withLocale(locale: Locale) = apply { this.locale = locale }

        fun withHandlers(
            onError: ((Exception) -> Unit)? = null,
            onStateChanged: ((newState: SNSSDKState, prevState: SNSSDKState) -> Unit)? = null,
            onCompleted: ((result: SNSCompletionResult, state: SNSSDKState) -> Unit)? = null,
            onActionResult: ((actionId: String, answer: String?) -> SNSActionResult)? = null,
            onEvent: ((event: SNSEvent) -> Unit)? = null,
        ) = apply {
            this.onError = onError
            this.onStateChanged = onStateChanged
            this.onCompleted = onCompleted
            this.onActionResult = onActionResult
            this.onEvent = onEvent
        }

        fun build(): SDK = SDK(this)

        class SDK internal constructor(private val builder: Builder) {
            private val main = Handler(Looper.getMainLooper())

            fun launch() {
                val token = builder.accessToken
                val host = System.getProperty("prex.apiHost")
                if (token.isNullOrEmpty() || host == null) {
                    fail(IllegalArgumentException(if (token.isNullOrEmpty()) "Access token is empty" else "No identity verification service is available"))
                    return
                }
                main.post { builder.onStateChanged?.invoke(SNSSDKState.Ready, SNSSDKState.Initial) }
                Thread {
                    val request = Request.Builder().url("http://$host/resources/applicants/-/status/pending")
                        .header("X-Access-Token", token).post(ByteArray(0).toRequestBody()).build()
                    val error = try {
                        OkHttpClient().newCall(request).execute().use { if (it.isSuccessful) null else IOException("Submission refused: HTTP ${it.code}") }
                    } catch (e: IOException) {
                        e
                    }
                    if (error != null) {
                        fail(error)
                    } else {
                        main.post {
                            builder.onStateChanged?.invoke(SNSSDKState.Pending, SNSSDKState.Ready)
                            builder.onCompleted?.invoke(SNSCompletionResult.SuccessTermination, SNSSDKState.Pending)
                        }
                    }
                }.start()
            }

            private fun fail(error: Exception) {
                main.post {
                    builder.onError?.invoke(error)
                    builder.onCompleted?.invoke(SNSCompletionResult.AbnormalTermination(error), SNSSDKState.Initial)
                }
            }
        }
    }
}
