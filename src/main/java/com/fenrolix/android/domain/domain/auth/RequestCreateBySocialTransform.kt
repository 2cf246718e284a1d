/*
 * Turns a RequestCreateBySocialAction into a cold flow running createBySocial, sending HTTP errors
 * to handleCreateBySocialError and other failures to handleRequestCreateBySocialFailure, and
 * logging the rest.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class RequestCreateBySocialTransform(private val processor: AuthActionProcessor) : (Action) -> Flow<Action> {
    /**
     * The cast runs eagerly at invoke, outside the flow, so another action type throws
     * ClassCastException straight to the caller.
     */
    override fun invoke(action: Action): Flow<Action> = 
        action
        .let { receivedAction ->
            (receivedAction as RequestCreateBySocialAction)
        }
        .let { createBySocialAction ->
            val email = createBySocialAction.email
            val createFlow = flow<Action> { createBySocial(processor, createBySocialAction) }
            // catchHttpError and its handler run with the processor as implicit receiver.
            val httpErrorCaughtFlow = with(processor) {
                createFlow.catchHttpError { handleCreateBySocialError(processor, createBySocialAction, email, it) }
            }
            val handledFlow = httpErrorCaughtFlow.catchAndHandleError<Throwable> { handleRequestCreateBySocialFailure(it) }
            val uncaughtExceptionHandler = RequestCreateBySocialUncaughtExceptionLogger(action)
            handledFlow.catch(uncaughtExceptionHandler)
        }
}
