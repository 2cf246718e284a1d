@file:JvmName("ActionFlowCollectorKt")

package com.fenrolix.android.kotlinRedux

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Creates a Flow of Actions that can be processed by the ActionProcessor.
 *
 * This function allows users to create custom action flows with specific behavior
 * while keeping access to a coroutine scope. The actions emitted within the block
 * are passed on to the collector of the returned flow.
 *
 * Example usage:
 * ```
 * val actionFlow = processor.actionFlow<MyAction> {
 *     emit(MyAction1())
 *
 *     delay(500) // Wait for some operation
 *
 *     emit(MyAction2())
 *
 *     // Subscribe to another flow and transform its values into actions
 *     otherStateFlow.collect { state ->
 *         if (state > 2) emit(MyAction3(state))
 *     }
 * }
 * ```
 *
 * @param T The type of actions emitted by this flow
 * @param block A suspend lambda with ActionFlowCollector as its receiver, where actions can be emitted
 * @return A Flow of actions that can be processed by the ActionProcessor
 */
inline fun <reified T : Action> ActionProcessor<*>.actionFlow(
    crossinline block: suspend ActionFlowCollector<T>.() -> Unit,
): Flow<T>  =
    flow {
        // coroutineScope keeps the flow open until every coroutine the block launches finishes,
        // and cancels them when collection stops or fails.
        coroutineScope {
            // this@flow is the flow's own collector and this is the scope. Launched children must
            // hand values back rather than emit directly.
            block(ActionFlowCollector<T>(this@flow, this))
        }
    }
