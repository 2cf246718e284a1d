/*
 * Turns one ResponsePriceAlertSettingErrorAction into a cold flow that, when collected, shows a
 * failure snackbar with the action's message.
 */
package com.fenrolix.order.domain.alert.setting

import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.domain.message.MessageHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ResponseErrorActionTransformer(private val messageHandler: MessageHandler) : suspend (Action) -> Flow<Action> {
    override suspend fun invoke(upstream: Action): Flow<Action> {
        // The cast relies on the caller having filtered the stream to error actions, as
        // ErrorActionTransformer does.
        val errorAction = upstream as ResponsePriceAlertSettingErrorAction
        return flow<Action> {
            // A null message falls back to "Unknown error".
            messageHandler.showBasicSnackBarAction(iconType = LocalStartIconType.FAILURE, message = errorAction.message ?: "Unknown error")
        }.catch {
            // The exception is printed and swallowed, so this inner flow ends normally and the
            // merged stream in ErrorActionTransformer keeps running.
            println("[Redux] Uncaught exception: $it while processing $upstream")
        }
    }
}
