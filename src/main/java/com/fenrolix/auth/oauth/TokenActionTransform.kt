/*
 * Keeps only RequestOAuthTokenAction values from the source and hands each to one shared
 * TokenActionHandler, merging the resulting flows concurrently.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.oauth.repository.OAuthRepository
import com.fenrolix.auth.oauth.router.OAuthRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

internal class TokenActionTransform(
    private val oAuthRepository: OAuthRepository,
    private val oAuthRouter: OAuthRouter
) : (Flow<Action>) -> Flow<Action> {

    override fun invoke(source: Flow<Action>): Flow<Action> {
        // The handler is built once per invoke and reused for every action.
        val tokenActionHandler = TokenActionHandler(
            oAuthRepository = oAuthRepository,
            oAuthRouter = oAuthRouter
        )

        // Inner flows run concurrently, so results may interleave out of input order.
        return TokenActionFilterFlow(upstream = source).flatMapMerge {
            tokenActionHandler(it)
        }
    }
}
