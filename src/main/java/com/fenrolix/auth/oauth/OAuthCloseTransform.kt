/*
 * Close stage of the pipeline: keeps only close actions and turns each one into its own effect
 * flow through a new OAuthCloseMapper.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.oauth.router.OAuthRouter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

internal class OAuthCloseTransform(
    private val oAuthRouter: OAuthRouter,
) : (Flow<Action>) -> Flow<Action> {
    /**
     * flatMapMerge runs those effect flows concurrently, and the cast holds because the filter
     * passes only OAuthCloseAction.
     */
    override fun invoke(flow: Flow<Action>): Flow<Action> =
        OAuthCloseTransformFlow(
            upstream = flow,
        ).flatMapMerge { action ->
            OAuthCloseMapper(
                oAuthRouter = oAuthRouter,
            ).map(action as Action)
        }
}
