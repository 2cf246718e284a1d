package com.fenrolix.android.kotlinRedux

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

// Errors that are not of type [E] or that [action] does not handle are rethrown
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
inline fun <reified E : Throwable> Flow<Action>.catchError(crossinline action: suspend FlowCollector<Action>.(E) -> Boolean): Flow<Action> {
    // With reified E the cast is checked at runtime, so a cause that is not an E throws
    // ClassCastException here.
    return this.catch { cause: Throwable ->
        try {
            if (!action(cause as E)) throw cause
        } catch (e: ClassCastException) {
            // Rethrows the original error. A ClassCastException thrown from inside action also
            // lands here and rethrows cause.
            throw cause
        }
    }
}

// Handles errors of type [E] with [action]; other errors are rethrown
inline fun <reified E : Throwable> Flow<Action>.catchAndHandleError(crossinline action: suspend FlowCollector<Action>.(E) -> Unit): Flow<Action> {
    return this.catchError { cause: E ->
        action(cause)
        true
    }
}

/**
 * Every error is a Throwable, so this never rethrows unless action itself throws.
 */
fun Flow<Action>.catchAndHandleThrowable(action: suspend FlowCollector<Action>.(Throwable) -> Unit): Flow<Action> {
    return this.catchAndHandleError<Throwable>(action)
}
