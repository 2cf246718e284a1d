package com.fenrolix.android.kotlinRedux

import com.fenrolix.android.kotlinUtils.flowUtils.concurrency
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

/**
 * Processor for handling side effects (asynchronous operations) in the Redux architecture
 *
 * Side effects in Redux typically include:
 *  - API calls
 *  - Asynchronous operations like database access
 *  - External events like timeouts or user inputs
 *  - Any other non-deterministic behaviors
 *
 * The Processor receives a flow of actions together with the dispatcher and returns
 * a flow of new actions produced by [actionProcessor].
 *
 * #### Usage example:
 * ```kotlin
 * class ApiProcessor : ActionProcessor<MyAppState>() {
 *     init {
 *         actionProcessor = { actionFlow ->
 *             actionFlow
 *                 .filterIsInstance<MyAppAction.LoadData>()
 *                 .flatMapLatest {
 *                     flow {
 *                         emit(MyAppAction.SetLoading(true))
 *                         emit(MyAppAction.SetData(apiService.fetchData()))
 *                         emit(MyAppAction.SetLoading(false))
 *                     }
 *                 }
 *         }
 *     }
 * }
 * ```
 *
 * @param S The type of State that this processor might observe
 *
 * @see Dispatcher for dispatching actions resulting from processing
 */
abstract class ActionProcessor<S : State> {
    /**
     * Subclasses must assign this, typically in init, before run is called; reading it unset
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var actionProcessor: (Flow<Action>) -> Flow<Action>
    /**
     * Assigned only by run, so reading it before the first run throws.
     */
    lateinit var dispatcher: Dispatcher
        protected set

    open fun run(
        actions: Flow<Action>,
        dispatcher: Dispatcher,
    ): Flow<Action> {
        // Set before the flow is built, so the processor lambda can use dispatcher while it runs.
        this.dispatcher = dispatcher
        return actionProcessor(actions)
    }

    /** Dispatches [action] on this dispatcher after waiting [timeMillis] milliseconds. */
    suspend fun Dispatcher.dispatchAfterStream(action: Action, timeMillis: Long = 0) {
        // The cold one-element flow delays on collection, so the caller suspends timeMillis ms and
        // then dispatches exactly once. With 0 it dispatches without waiting.
        flowOf(1).onStart { delay(timeMillis) }
            .collect {
                dispatch(action)
            }
    }

    companion object {
        /**
         * Combines multiple processors into a single processor
         *
         * This utility method allows for modular organization of side effects
         * by combining multiple processors that each handle specific aspects
         * of the application's business logic. All processors run concurrently on
         * the same actions, and errors thrown by a processor's flow are swallowed.
         *
         * #### Usage example:
         * ```kotlin
         * val authProcessor: ActionProcessor<AppState> = ...
         * val apiProcessor: ActionProcessor<AppState> = ...
         *
         * val combinedProcessor = ActionProcessor.combineActionProcessor(listOf(
         *     authProcessor,
         *     apiProcessor
         * ))
         * ```
         *
         * @param S The type of State that the processors observe
         * @param processors The processors to combine
         * @return A new ActionProcessor that combines all the input processors
         */
        @Suppress("IfThenToElvis")
        fun <S : State> combineActionProcessor(
            processors: Iterable<ActionProcessor<S>>,
        ): ActionProcessor<in S> =
            object : ActionProcessor<S>() {
                init {
                    // Identity placeholder, so super.run can still assign dispatcher; its returned
                    // flow is discarded below.
                    actionProcessor = { it }
                }

                override fun run(
                    actions: Flow<Action>,
                    dispatcher: Dispatcher,
                ) = super.run(actions, dispatcher).run {
                    // Every processor gets the same actions flow and collects it separately. The
                    // merge limit comes from the processor count, so processors can run together.
                    processors.asFlow().flatMapMerge(concurrency = concurrency(processors.count())) {
                        // catch swallows only this processor's upstream errors. A failing
                        // processor ends its own stream while the others keep emitting.
                        it.run(actions, dispatcher).catch { }
                    }
                }
            }
    }
}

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

/**
 * Without a type argument every error is handled, as with [catchAndHandleThrowable].
 */
@JvmName("catchAndHandleAnyError")
fun Flow<Action>.catchAndHandleError(action: suspend FlowCollector<Action>.(Throwable) -> Unit): Flow<Action> =
    catchAndHandleThrowable(action)
