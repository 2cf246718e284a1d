/*
 * Turns a RequestGoogleSSOAccountSuccessAndTryLoginAction into a cold login flow for its
 * googleSSOAccount, with handlers applied in order: HttpResponseException to
 * handleGoogleSSOLoginError, catchHttpError to onLoginErrorAfterSso, any Throwable to
 * handleGoogleSSOFailure, then a logging catch.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.android.kotlinRedux.catchError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class RequestGoogleSSOAccountSuccessAndTryLoginTransform(private val processor: AuthActionProcessor) : (Action) -> Flow<Action> {
    /**
     * The cast and account read run eagerly at invoke, so a wrong action type throws
     * ClassCastException to the caller rather than reaching these handlers.
     */
    override fun invoke(action: Action): Flow<Action> = 
        action
        .let { receivedAction ->
            (receivedAction as RequestGoogleSSOAccountSuccessAndTryLoginAction)
            .let { successAction ->
                successAction.googleSSOAccount
            }
        }
        .let { googleSSOAccount ->

            val loginFlow = flow<Action> { processor.requestGoogleSSOAccountSuccessAndTryLoginFlow(this, googleSSOAccount) }
            val errorCaughtFlow = loginFlow.catchError<HttpResponseException> { processor.handleGoogleSSOLoginError(this, it, googleSSOAccount) }
            // catchHttpError and onLoginErrorAfterSso run with the processor as implicit receiver.
            val httpErrorCaughtFlow = with(processor) {
                errorCaughtFlow.catchHttpError { onLoginErrorAfterSso(it) }
            }
            val handledFlow = httpErrorCaughtFlow.catchAndHandleError<Throwable> { handleGoogleSSOFailure(it) }
            val uncaughtExceptionHandler = RequestGoogleSSOAccountSuccessAndTryLoginUncaughtExceptionLogger(action)
            handledFlow.catch(uncaughtExceptionHandler)
        }
}
