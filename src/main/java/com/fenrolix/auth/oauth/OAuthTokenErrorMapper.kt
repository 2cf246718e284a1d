/*
 * Builds a flow that calls emitTokenErrorActions with the message handler and logs any failure
 * rather than rethrowing it.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.domain.message.MessageHandler

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class OAuthTokenErrorMapper(
    private val messageHandler: MessageHandler,
) {
    fun map(action: Action): Flow<Action> =
        flow<Action> {
            // Because the cast sits inside the flow, a wrong action type fails on collection and
            // is logged by catch rather than thrown from map.
            emitTokenErrorActions(action as ResponseOAuthTokenErrorAction, messageHandler = messageHandler)
        }.catch { e ->
            UncaughtActionLogger(action).log(e)
        }
}
