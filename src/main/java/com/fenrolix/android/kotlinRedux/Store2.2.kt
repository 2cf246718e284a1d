package com.fenrolix.android.kotlinRedux

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A mismatched action is logged and the state is returned unchanged instead of failing.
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
        // coroutineScope keeps the flow open until every child coroutine launched by block has
        // finished.
        coroutineScope {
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
            // Unlike actionReducerAutoCast, a mismatched action throws here.
            throw IllegalArgumentException("Action type mismatch")
        }

    }
}
