package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Final `catch` handler of the e-mail verification pipeline: prints any exception that escaped
 * the earlier error handlers together with the action being processed.
 */
@Suppress("unused")
class VerificationUncaughtExceptionLogger(private val action: Action) {
    /**
     * Emits nothing after printing, so the flow that hit the error completes instead of
     * rethrowing.
     */
    suspend operator fun FlowCollector<*>.invoke(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
