/*
 * Prints an uncaught exception together with the action being processed to standard output;
 * nothing is emitted to the collector, so the failed flow just ends.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class ReduxExceptionLogger(
    private val action: Action,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
        e: Throwable,
    ) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
