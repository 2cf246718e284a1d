/*
 * A Flow.catch handler that prints the exception and action to standard output and emits nothing,
 * so the flow then completes normally.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class RequestCreateBySocialUncaughtExceptionLogger(private val action: Action) : suspend (FlowCollector<Action>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action>, e: Throwable) { 
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
