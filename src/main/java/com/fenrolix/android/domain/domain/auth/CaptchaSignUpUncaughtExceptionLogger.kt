package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Final `catch` handler of the captcha sign-up pipeline: prints any exception that escaped
 * the earlier error handlers together with the action being processed.
 */
@Suppress("unused")
class CaptchaSignUpUncaughtExceptionLogger(private val action: Action) {
    /**
     * Runs with the catch block's collector as receiver but emits nothing, so the flow then ends
     * normally.
     */
    suspend operator fun FlowCollector<*>.invoke(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
