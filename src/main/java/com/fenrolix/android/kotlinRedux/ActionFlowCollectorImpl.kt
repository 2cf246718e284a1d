package com.fenrolix.android.kotlinRedux

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

/**
 * Internal implementation of ActionFlowCollector that delegates to a standard FlowCollector.
 *
 * This implementation provides the actual functionality for collecting Redux actions
 * within a specific coroutine scope. It serves as the concrete implementation of
 * the ActionFlowCollector interface.
 *
 * @param T The type of value this collector handles
 * @property collector The standard FlowCollector that actions are delegated to
 * @property scope The CoroutineScope providing the coroutine context
 */
internal class ActionFlowCollectorImpl<T>(
    private val collector: FlowCollector<T>,
    private val scope: CoroutineScope,
) : ActionFlowCollector<T>, FlowCollector<T> by collector, CoroutineScope {

    /** The coroutine context from the provided scope */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /** Emits the action to the underlying collector */
    override suspend fun emit(value: T) {
        // Emit only from the collecting coroutine. Emitting from a coroutine launched in this
        // scope breaks the Flow invariant and throws.
        collector.emit(value)
    }

    companion object {
        /**
         * Same factory as the interface's; both build this class, so either call gives identical
         * behaviour.
         */
        operator fun <T> invoke(
            collector: FlowCollector<T>,
            scope: CoroutineScope,
        ): ActionFlowCollector<T> {
            return ActionFlowCollectorImpl(collector, scope)
        }
    }
}
