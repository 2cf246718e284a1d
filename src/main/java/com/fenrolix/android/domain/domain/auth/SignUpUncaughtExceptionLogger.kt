package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Final `catch` handler of the sign-up pipeline: prints any exception that escaped
 * the earlier error handlers together with the action being processed.
 */
@Suppress("unused")
class SignUpUncaughtExceptionLogger(private val action: Action) {
    /**
     * An extension on FlowCollector so catch can call it; emitting nothing, it lets the flow
     * complete quietly.
     */
    suspend operator fun FlowCollector<*>.invoke(e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
