/*
 * Prints an uncaught exception with the action that was being processed; it emits nothing to the
 * collector, so the failed flow ends there.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class UnstakeErrorLogger(private val action: Action) {
    suspend operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
