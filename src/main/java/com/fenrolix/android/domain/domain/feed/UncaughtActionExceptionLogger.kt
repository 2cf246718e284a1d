/*
 * Prints an uncaught exception together with the action being processed, in the same format as the
 * translation handler's fallback catch.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class UncaughtActionExceptionLogger(private val action: Action) {
    suspend operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
