// Stand-in for the identity-verification SDK's entry point (the SDK is not served): no screens; launch reports an immediate end.
package com.ixrevan.sns.core

import android.content.Context
import com.ixrevan.sns.core.data.listener.SNSEvent
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSSDKState
import java.util.Locale

class SNSMobileSDK private constructor(
    private val context: Context,
    private val accessToken: String?,
    private val tokenExpirationHandler: TokenExpirationHandler?,
    private val isDebug: Boolean,
    private val locale: Locale?,
    private val onError: ((Throwable) -> Unit)?,
    private val onStateChanged: ((SNSSDKState, SNSSDKState) -> Unit)?,
    private val onCompleted: ((SNSCompletionResult, SNSSDKState) -> Unit)?,
    private val onActionResult: ((String, String?) -> SNSActionResult)?,
    private val onEvent: ((SNSEvent) -> Unit)?,
) {
    /**
     * With no verification screens to show, the flow ends at once in its initial state.
     */
    fun launch() {
        val state: SNSSDKState = SNSSDKState.Initial
        onStateChanged?.invoke(state, state)
        onCompleted?.invoke(SNSCompletionResult.SuccessTermination(), state)
    }

    class Builder(private val context: Context) {
        private var accessToken: String? = null
        private var tokenExpirationHandler: TokenExpirationHandler? = null
        private var isDebug: Boolean = false
        private var locale: Locale? = null
        private var onError: ((Throwable) -> Unit)? = null
        private var onStateChanged: ((SNSSDKState, SNSSDKState) -> Unit)? = null
        private var onCompleted: ((SNSCompletionResult, SNSSDKState) -> Unit)? = null
        private var onActionResult: ((String, String?) -> SNSActionResult)? = null
        private var onEvent: ((SNSEvent) -> Unit)? = null

        fun withAccessToken(accessToken: String, onTokenExpiration: TokenExpirationHandler): Builder = apply {
            this.accessToken = accessToken
            this.tokenExpirationHandler = onTokenExpiration
        }

        fun withDebug(isDebug: Boolean): Builder = apply { this.isDebug = isDebug }

        fun withLocale(locale: Locale): Builder = apply { this.locale = locale }

        fun withHandlers(
            onError: ((Throwable) -> Unit)? = null,
            onStateChanged: ((SNSSDKState, SNSSDKState) -> Unit)? = null,
            onCompleted: ((SNSCompletionResult, SNSSDKState) -> Unit)? = null,
            onActionResult: ((String, String?) -> SNSActionResult)? = null,
            onEvent: ((SNSEvent) -> Unit)? = null,
        ): Builder = apply {
            this.onError = onError
            this.onStateChanged = onStateChanged
            this.onCompleted = onCompleted
            this.onActionResult = onActionResult
            this.onEvent = onEvent
        }

        fun build(): SNSMobileSDK = SNSMobileSDK(
            context, accessToken, tokenExpirationHandler, isDebug, locale,
            onError, onStateChanged, onCompleted, onActionResult, onEvent,
        )
    }
}
