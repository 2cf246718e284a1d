/*
 * Builds the flow for a login page launch action from the processor's collector. HTTP errors, then
 * other throwables, go to processor handlers. Anything still thrown is passed to
 * LoginPageLaunchedErrorHandler together with the action.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class LoginPageLaunchedTransformer(private val processor: AuthActionProcessor) : (Action) -> Flow<Action> {
    override fun invoke(action: Action): Flow<Action> {
        return with(processor) {
            // The cast is inside the flow, so a mismatched action fails on collection and reaches
            // the handlers.
            flow<Action> { loginPageLaunchedCollector(processor, action as LoginPageLaunchedAction) }
                .catchHttpError { loginPageLaunchedHttpErrorHandler(it) }
                .catchAndHandleError<Throwable> { loginPageLaunchedErrorHandler(it) }
                .catch {
                    LoginPageLaunchedErrorHandler(action).invoke(it)
                }
        }
    }
}
