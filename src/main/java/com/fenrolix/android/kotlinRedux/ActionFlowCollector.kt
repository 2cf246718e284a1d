package com.fenrolix.android.kotlinRedux

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * A specialized FlowCollector for Redux actions that extends the standard FlowCollector
 * with coroutine scope support.
 *
 * This interface combines the capabilities of a FlowCollector with a CoroutineScope,
 * allowing actions to be collected and processed within a specific coroutine context.
 *
 * @param T The type of value this collector handles
 */

interface ActionFlowCollector<T> : FlowCollector<T>, CoroutineScope {
    companion object {
        /**
         * Lets callers write ActionFlowCollector(collector, scope) like a constructor; emits go to
         * collector, and the context comes from scope.
         */
        operator fun <T> invoke(
            collector: FlowCollector<T>,
            scope: CoroutineScope,
        ): ActionFlowCollector<T> {
            return ActionFlowCollectorImpl(collector, scope)
        }
    }
}
