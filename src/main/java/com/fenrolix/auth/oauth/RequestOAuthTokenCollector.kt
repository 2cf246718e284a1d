/*
 * Fetches an OAuth token pair for the action's external service code. It then routes the action's
 * redirection URL with the token and refresh token as the authToken and refreshToken parameters,
 * and finally emits OAuthCloseAction.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.oauth.repository.OAuthRepository
import com.fenrolix.auth.oauth.router.OAuthRouter
import kotlinx.coroutines.flow.FlowCollector

internal class RequestOAuthTokenCollector(
    private val repository: OAuthRepository,
    private val action: RequestOAuthTokenAction,
    private val router: OAuthRouter,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
    ) {
        val tokenPair = repository.getOAuthToken(action.externalServiceCode)
        val param = mapOf(
            "authToken" to tokenPair.token,
            "refreshToken" to tokenPair.refreshToken,
        )
        router.routeRedirectionUrl(action.redirectionUrl, param)
        // This is emitted only after routing returns, so a fetch or route that throws emits
        // nothing here.
        collector.emit(OAuthCloseAction)
    }
}
