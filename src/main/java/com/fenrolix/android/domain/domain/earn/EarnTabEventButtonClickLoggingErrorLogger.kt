/*
 * This is a catch handler that prints the exception and the action being processed. It emits
 * nothing, so the failed flow completes quietly.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class EarnTabEventButtonClickLoggingErrorLogger(private val action: Action) :
    suspend (FlowCollector<Action>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
