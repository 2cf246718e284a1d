/*
 * Emits one action per request: an error action when input is missing, else the repository's
 * agreement notice as a data action.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.oauth.repository.OAuthRepository
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.agreementDataEffect(
    action: RequestOAuthAgreementDataAction,
    repository: OAuthRepository,
) {
    // Either field being empty stops here, and the error keeps the given redirection url even if
    // that url is empty.
    if (action.externalServiceCode.isEmpty() ||
        action.redirectionUrl.isEmpty()
    ) {
        emit(
            ResponseOAuthAgreementErrorAction(
                redirectionUrl = action.redirectionUrl,
                message = "No redirection url or external service code"
            )
        )
        return
    }
    val vo = repository.getUserAgreementNotice(action.externalServiceCode)
    emit(ResponseOAuthAgreementDataAction(vo))
}
