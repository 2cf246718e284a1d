/*
 * Prints an uncaught exception together with the action being processed; it never emits to the
 * collector, so the failed flow just ends with nothing further emitted.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class StakeConvertToUSDTErrorLogger(private val action: Action) {
    suspend operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
