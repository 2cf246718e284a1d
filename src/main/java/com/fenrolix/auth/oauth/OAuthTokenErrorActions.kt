/*
 * Handles a failed token request: logs its status and message, shows a failure snackbar with the
 * message or "Unknown error" when it is null, then emits OAuthCloseAction so the reducer returns
 * to idle.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.domain.message.MessageHandler
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitTokenErrorActions(
    action: ResponseOAuthTokenErrorAction,
    messageHandler: MessageHandler,
) {
    val status = action.status
    val message = action.message
    Logger.w("Auth", "ResponseOAuthAgreementErrorAction $status $message")
    messageHandler.showBasicSnackBarAction(
        iconType = LocalStartIconType.FAILURE,
        message = action.message ?: "Unknown error"
    )
    emit(OAuthCloseAction)
}
