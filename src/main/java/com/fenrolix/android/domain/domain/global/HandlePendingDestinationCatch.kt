package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch handler for the HandlePendingDestinationAction transformer.
 *
 * Logs an uncaught exception together with the action being processed.
 */
internal class HandlePendingDestinationCatch(
    private val action: Action
) {
    /**
     * Nothing is emitted and nothing rethrown, so the downstream flow completes normally after
     * logging.
     */
    suspend operator fun invoke(
        collector: FlowCollector<in Action>,
        e: Throwable,
    ) { println("[Redux] Uncaught exception: $e while processing $action")  }
}
