/*
 * Turns a RequestOAuthTokenAction into a cold flow whose body runs RequestOAuthTokenCollector with
 * the repository and router. HttpResponseException failures go to RequestOAuthTokenErrorCollector,
 * and other throwables go to RequestOAuthTokenExceptionCollector. Anything still uncaught is only
 * logged, so the flow ends without error.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.android.kotlinRedux.catchError
import com.fenrolix.auth.oauth.repository.OAuthRepository
import com.fenrolix.auth.oauth.router.OAuthRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class TokenActionHandler(
    private val oAuthRepository: OAuthRepository,
    private val oAuthRouter: OAuthRouter
) {

    operator fun invoke(action: Action): Flow<Action> {
        // The cast runs outside the flow, so a wrong action type throws before any catch stage
        // applies.
        val requestOauthTokenAction = action as RequestOAuthTokenAction
        // The flow's own collector is passed in so the token collector can emit result actions.
        return flow<Action> { RequestOAuthTokenCollector(oAuthRepository, requestOauthTokenAction, oAuthRouter)(this) }
            .catchError<HttpResponseException> { e -> RequestOAuthTokenErrorCollector()(this, e) }
            .catchAndHandleThrowable { e -> RequestOAuthTokenExceptionCollector()(this, e) }
            .catch { e ->
                TokenErrorLogger(
                    action = action
                )(e)
            }
    }
}
