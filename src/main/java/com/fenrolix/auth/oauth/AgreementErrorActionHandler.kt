/*
 * Runs agreementErrorEffect for one ResponseOAuthAgreementErrorAction inside a cold flow, giving
 * it the message handler and router. Any exception it throws is logged to standard output, and the
 * flow then completes normally.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.oauth.router.OAuthRouter
import com.fenrolix.core.domain.message.MessageHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class AgreementErrorActionHandler(
    private val messageHandler: MessageHandler,
    private val oAuthRouter: OAuthRouter
) {

    operator fun invoke(action: Action): Flow<Action> {
        // The cast happens outside the flow, so a mismatched action throws before the catch is in
        // place.
        val responseOauthAgreementErrorAction = action as ResponseOAuthAgreementErrorAction
        // Because the catch swallows the failure, one failing action does not cancel the merged
        // stream in AgreementErrorActionTransform.
        return flow<Action> {
            agreementErrorEffect(
                action = responseOauthAgreementErrorAction,
                messageHandler = messageHandler,
                oAuthRouter = oAuthRouter
            )
        }.catch { e ->
            AgreementErrorLogger(
                action = action
            )(e)
        }
    }
}
