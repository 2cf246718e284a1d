/*
 * Builds a cold Google sign-in flow for each action and wraps it in catchError,
 * catchAndHandleError and a final logging catch; nothing runs until collection, and the action
 * only feeds the log.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.android.kotlinRedux.catchError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class AuthActionProcessorSpecialInlinedActionTransformer12_2(private val processor: AuthActionProcessor) : suspend (Action) -> Flow<Action> {
    override suspend fun invoke(action: Action): Flow<Action> {

        val googleSSOFlow = flow(AuthActionProcessorRequestGoogleSSOFlow(processor))
        
        val errorCaughtFlow: Flow<Action> = googleSSOFlow.catchError(AuthActionProcessorRequestGoogleSSOCatchError())
        
        val handledFlow = errorCaughtFlow.catchAndHandleError(AuthActionProcessorRequestGoogleSSOCatchAndHandleError())
        
        // Logs any exception that escapes the handlers above
        val uncaughtExceptionHandler = AuthActionProcessorSpecialInlinedActionTransformer12_2_1(action)
        
        // Flow.catch sees only upstream failures, so keeping it last covers both handlers;
        // exceptions from the downstream collector still propagate.
        val flow = handledFlow.catch(uncaughtExceptionHandler)
        return flow
    }
}
