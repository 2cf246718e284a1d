// Stand-in for the KYC SDK's entry point (the SDK core, com.ixrevan.sns.core, is not in the tree nor served): there is no verification service here, so a launch ends abnormally and the state stays Initial.
package com.ixrevan.sns.core

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.ixrevan.sns.core.data.listener.SNSEvent
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSSDKState
import java.util.Locale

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
            fun launch() {
                Handler(Looper.getMainLooper()).post {
                    val state = SNSSDKState.Initial
                    val error = if (builder.accessToken.isNullOrEmpty()) {
                        IllegalArgumentException("Access token is empty")
                    } else {
                        IllegalStateException("No identity verification service is available")
                    }
                    builder.onError?.invoke(error)
                    builder.onCompleted?.invoke(SNSCompletionResult.AbnormalTermination(error), state)
                }
            }
        }
    }
}
