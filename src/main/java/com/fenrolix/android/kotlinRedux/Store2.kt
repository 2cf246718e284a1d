/*
 * Store2 keeps one state value and turns dispatched actions into a stream of states. Actions go
 * through a buffered channel; each one is passed on to be reduced while the middleware chain runs
 * on it in its own coroutine. Reduction runs under a mutex, using the reducer registered for the
 * action's exact runtime class. The helper functions wrap typed reducers and transformers so that
 * they fit the untyped signatures.
 */
package com.fenrolix.android.kotlinRedux

import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.coroutineScope

class Store2<STATE, ACTION>(
    initialState: STATE,
    private val middlewares: List<Middleware2<ACTION>>,
    private val actionReducers: Map<KClass<*>, suspend (STATE, ACTION) -> STATE>,
    private val scope: CoroutineScope,
    private val stateChangeListener: ((prev: STATE, new: STATE) -> Unit)? = null

) : Dispatcher2<ACTION> {
    /**
     * Written only in reduceAction, under the mutex.
     */
    private var _currentState: STATE = initialState

    val currentState: STATE
        get() = _currentState

    private val actionFlow = Channel<ACTION>(Channel.BUFFERED)


    /**
     * Started lazily, so queued actions are reduced only once something collects this flow. New
     * collectors get the latest state replayed, and equal consecutive states are dropped.
     */
    val sharedFlow = actionFlow
        .receiveAsFlow()
        .flatMapMerge { action ->
            flow {
                emit(action)
                // The middleware chain is launched in the scope, so the action is reduced without
                // waiting for it.
                mergeMiddlewares(action)
            }
        }

        .map { reduceAction(it) }

        .onStart {
            // Seeds the stream with the state that is current when collection first starts.
            emit(_currentState)
        }
        .shareIn(
            scope,
            SharingStarted.Lazily,
            replay = 1
        )
        .distinctUntilChanged()

    private val mutex = Mutex()

    // Keeps the current state when no reducer is registered for the action's class
    private val defaultReducer: suspend (STATE, ACTION) -> STATE = { state, _ -> state }


    /**
     * Chains the middlewares with flatMapMerge, so each middleware receives every action the
     * previous one emitted.
     */
    private fun mergeMiddlewares(action: ACTION) {
        var flow: Flow<ACTION> = flowOf(action)
        middlewares.forEach { middleware ->
            flow = flow.flatMapMerge { middleware.apply(it) }
        }
        flow
            .onEach {
                // Identity check: re-dispatching the untouched input action would loop it forever.
                if (it !== action) {
                    dispatch(it)
                }
            }
            .launchIn(scope)
    }

    private suspend fun reduceAction(action: ACTION): STATE {
        mutex.withLock {
            // The lookup uses the exact class, so a subclass action does not match a reducer
            // registered for its parent class.
            val reduced = getReducers(action!!::class).invoke(_currentState, action)
            // The listener runs inside the lock before the new state is stored, so it sees both
            // old and new values.
            stateChangeListener?.invoke(_currentState, reduced)
            _currentState = reduced
            return reduced
        }
    }

    private fun getReducers(kClass: KClass<out Any>): suspend (STATE, ACTION) -> STATE {
        return actionReducers[kClass] ?: defaultReducer
    }

    override fun dispatch(action: ACTION) {
        scope.launch {
            actionFlow.send(action)
        }
    }
}

/**
 * An action of another type is printed and leaves the state unchanged.
 */
inline fun <STATE, ACTION, reified CASTED_ACTION: ACTION> actionReducerAutoCast(
    crossinline reducer: suspend (STATE, CASTED_ACTION) -> STATE
) : (suspend (STATE, ACTION) -> STATE) = { state , action ->
    if(action is CASTED_ACTION) {
        reducer(state, action)
    } else {
        println("Action type mismatch ${action} is not ${CASTED_ACTION::class.simpleName}")
        state
    }
}

fun <T: Action> ActionProcessor2<*>.actionFlow(
    block: suspend ActionFlowCollector<T>.() -> Unit
): Flow<T> {
    return flow {
        coroutineScope {
            // coroutineScope makes the flow complete only after every coroutine launched from the
            // block has finished.
            with(ActionFlowCollector(this@flow, this)) {
                block()
            }
        }
    }
}

inline fun <ACTION, reified T: ACTION> actionTransformerAutoCast(
    crossinline transform: suspend (T) -> Flow<*>
): (suspend (ACTION) -> Flow<*>) {
    return { action ->
        if(action is T) {
            transform(action)
        } else {
            // Unlike the reducer wrapper, a mismatched action fails here instead of being ignored.
            throw IllegalArgumentException("Action type mismatch")
        }

    }
}
