/*
 * Logs the error, shows a failure snackbar, pauses, routes to the redirection url with an error
 * code if one exists, then emits the close action.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.oauth.router.OAuthRouter
import com.fenrolix.core.Logger
import com.fenrolix.core.domain.message.MessageHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun FlowCollector<Action>.agreementErrorEffect(
    action: ResponseOAuthAgreementErrorAction,
    messageHandler: MessageHandler,
    oAuthRouter: OAuthRouter,
) {
    val status = action.status
    val message = action.message
    Logger.w("Auth", "ResponseOAuthAgreementErrorAction $status $message")
    messageHandler.showBasicSnackBarAction(
        iconType = LocalStartIconType.FAILURE,
        message = message ?: "Unknown error",
    )
    // Routing and closing start only after this 500 ms pause.
    delay(500.milliseconds)
    // A null url skips routing while close is still emitted; errorCode is empty when status or its
    // code is null.
    action.redirectionUrl?.let {
        oAuthRouter.routeRedirectionUrl(
            redirectionUrl = it,
            params = mapOf("errorCode" to (status?.code?.toString() ?: ""))
        )
    }
    emit(OAuthCloseAction)
}
