/*
 * Holds the current state in a replaying shared flow and updates it by reducing dispatched
 * actions. A dispatch passes through the middleware chain and ends in a dispatcher that queues the
 * action. A coroutine then reduces the queued actions in order and emits each result.
 * StoreSupervisor.delegate, when set, chooses the buffer size and is told of queueing, handling,
 * suspension and errors.
 */
package com.fenrolix.android.kotlinRedux

import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class Store<S: State>(
    val reducer: Reducer<S>,
    initialState: S,
    middlewares: List<Middleware<in S>>,
    scope: CoroutineScope,
) : Dispatcher {
    /**
     * A replay of 1 keeps the latest state for `state`. tryEmit fails while the extra buffer, the
     * delegate's size or else 32, is full.
     */
    private val _stateEmitter = MutableSharedFlow<S>(
        replay = 1,
        extraBufferCapacity = StoreSupervisor.delegate?.maxBufferSize ?: 32,
        onBufferOverflow = BufferOverflow.SUSPEND,
    ).also {
        it.tryEmit(initialState)
    }
    /**
     * Observers never see the same state twice in a row.
     */
    val stateEmitter: Flow<S> = _stateEmitter.distinctUntilChanged()
    private val actionQueue: Queue<Action> = LinkedList()
    private val lastDispatcher = Dispatcher { action ->
        // Actions are queued and reduced in order; when the state buffer is full,
        // emitting is retried after a short delay.
        scope.launch {
            kotlin.runCatching {
                actionQueue.add(action)
                StoreSupervisor.delegate?.onAdded(actionQueue.toList(), action)
            }.onFailure {
                StoreSupervisor.delegate?.onError(it, actionQueue.toList(), action)
            }
            do {
                val act = actionQueue.element()
                // Each step reduces from the latest emitted state. The action leaves the queue
                // only when the emit succeeds; otherwise it is retried after 60 ms.
                if (_stateEmitter.tryEmit(reducer.reduce(state, act))) {
                    actionQueue.remove()
                    StoreSupervisor.delegate?.onHandled(actionQueue.toList(), act)
                } else {
                    StoreSupervisor.delegate?.onSuspended(actionQueue.toList(), act)
                    delay(60)
                }
            } while (actionQueue.isNotEmpty())
        }
    }
    val state get() = _stateEmitter.replayCache.last()

    private var dispatcher: Dispatcher

    init {
        dispatcher = lastDispatcher
        // Wrapping in reverse makes the first middleware outermost. With [A, B], B wraps the final
        // dispatcher and A wraps B, so a dispatch goes A, then B, then the final dispatcher.
        for (middleware in middlewares.asReversed()) {
            @Suppress("UNCHECKED_CAST")
            dispatcher = (middleware as Middleware<S>).create(
                store = this,
                dispatcher = dispatcher,
            )
        }
    }

    override fun dispatch(action: Action) {
        dispatcher.dispatch(action)
    }
}
