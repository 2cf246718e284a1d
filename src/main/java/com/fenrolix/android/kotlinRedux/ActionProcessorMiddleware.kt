/*
 * Forwards each action down the chain, then emits it into a shared flow that the action processor
 * consumes inside the given scope. Whatever actions the processor produces are dispatched back
 * through the store, so they pass through this middleware again.
 */
package com.fenrolix.android.kotlinRedux

import com.fenrolix.android.kotlinUtils.extension.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ActionProcessorMiddleware<S : State>(
    private val actionProcessor: ActionProcessor<in S>,
    val scope: CoroutineScope,
) : Middleware<S> {

    override fun create(
        store: Store<S>,
        dispatcher: Dispatcher,
    ): Dispatcher {
        // With default settings this flow keeps no replay, so actions emitted before the processor
        // starts collecting never reach it.
        val actionIn: MutableSharedFlow<Action> = MutableSharedFlow<Action>()
        scope.launch {
            actionProcessor.run(actionIn.asSharedFlow(), store)
                .collect { store.dispatch(it) }
        }
        return Dispatcher { action: Action ->
            dispatcher.dispatch(action)
            // Runs only after the downstream dispatch returns.
            actionIn.emit(scope, action)
        }
    }
}
