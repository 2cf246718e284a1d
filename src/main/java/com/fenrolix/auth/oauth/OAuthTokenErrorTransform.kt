/*
 * Token error stage: keeps only ResponseOAuthTokenErrorAction values and maps each one to its own
 * flow through a new OAuthTokenErrorMapper sharing one MessageHandler.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.domain.message.MessageHandler

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

internal class OAuthTokenErrorTransform(
    private val messageHandler: MessageHandler,
) : (Flow<Action>) -> Flow<Action> {
    /**
     * flatMapMerge collects the per-action flows concurrently, so one slow error handler does not
     * hold back later errors.
     */
    override fun invoke(flow: Flow<Action>): Flow<Action> =
        OAuthTokenErrorTransformFlow(
            upstream = flow,
        ).flatMapMerge { action ->
            OAuthTokenErrorMapper(
                messageHandler = messageHandler,
            ).map(action as Action)
        }
}
