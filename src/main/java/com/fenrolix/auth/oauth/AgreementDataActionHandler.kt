/*
 * Turns a RequestOAuthAgreementDataAction into a cold flow of result actions by running
 * agreementDataEffect with the repository, then passing failures through a chain of catch stages.
 * HttpResponseException failures go first to isUnauthorized, then to the processor's HTTP error
 * collector. Other throwables go to an exception collector, and anything left is only logged.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.android.kotlinRedux.catchError
import com.fenrolix.auth.oauth.repository.OAuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class AgreementDataActionHandler(
    private val processor: OAuthActionProcessor,
    private val oAuthRepository: OAuthRepository,
) {
    operator fun invoke(action: Action): Flow<Action> {
        // The cast runs before the flow is built, so a wrong action type throws here and no catch
        // stage sees it.
        val requestOauthAgreementDataAction = action as RequestOAuthAgreementDataAction
        // catchHttpError is provided by the processor acting as an HttpErrorHandler
        return with(processor) {
            // Each stage gets the flow's collector as this, so it can emit replacement actions.
            // The last kotlinx catch also sees failures thrown by earlier stages.
            flow<Action> { agreementDataEffect(requestOauthAgreementDataAction, oAuthRepository) }
                .catchError<HttpResponseException> { e -> isUnauthorized(e) }
                .catchHttpError { e ->
                    RequestOAuthAgreementDataErrorCollector(processor, requestOauthAgreementDataAction)(this, e)
                }
                .catchAndHandleThrowable { e -> RequestOAuthAgreementDataExceptionCollector()(this, e) }
                .catch { e ->
                    ActionTransformExceptionLogger(
                        action = action
                    )(this, e)
                }
        }
    }
}
