/*
 * Runs the side effects of the OAuth flow: each transformer takes one kind of OAuth action and
 * returns a flow of follow-up actions, using the repository, router and message handler given to
 * the constructor. HTTP error handling is delegated to the injected handler, and the
 * agreement-data handler gets this processor itself along with the repository. Close and
 * agreement-error transformers wrap the router effects in flows.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.actionTransformer
import com.fenrolix.auth.oauth.repository.OAuthRepository
import com.fenrolix.auth.oauth.router.OAuthRouter
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.error.HttpErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

private const val PARAM_OAUTH_TOKEN = "authToken"
private const val PARAM_OAUTH_REFRESH_TOKEN = "refreshToken"
private const val PARAM_ERROR_CODE = "errorCode"

private const val OAUTH_TOKEN_UNAUTHORIZED_MSG = "Current user session is invalid. Please try again later."
private const val OAUTH_INVALID_SERVICE_CODE = "Service code is invalid. Please try again later."
private const val OAUTH_ERROR_MSG = "The data integration is failed. Please try again later."

class OAuthActionProcessor(
    httpErrorHandler: HttpErrorHandler,
    oAuthRepository: OAuthRepository,
    messageHandler: MessageHandler,
    oAuthRouter: OAuthRouter,
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {

    /**
     * Kotlin runs this block before the transformer properties declared below are assigned, so
     * they are still unset while the combiner is being constructed with this instance.
     */
    init {
        actionProcessor = OAuthActionProcessorCombiner(CoroutineScope(PrexDispatchers.default), this)
    }

    internal val requestOAuthAgreementData = actionTransformer<RequestOAuthAgreementDataAction> { action ->
        AgreementDataActionHandler(this, oAuthRepository)(action)
    }
    internal val requestOAuthToken = TokenActionTransform(oAuthRepository, oAuthRouter)
    /**
     * The flow emits only what agreementErrorEffect emits, and the effect runs again on each
     * collection.
     */
    internal val agreementError = actionTransformer<ResponseOAuthAgreementErrorAction> { action ->
        flow<Action> {
            agreementErrorEffect(action, messageHandler, oAuthRouter)
        }
    }
    internal val tokenError = OAuthTokenErrorTransform(messageHandler)
    internal val close = actionTransformer<OAuthCloseAction> {
        flow<Action> {
            closeEffect(oAuthRouter)
        }
    }

}
