/*
 * Turns an HTTP failure from the agreement-data request into a ResponseOAuthAgreementErrorAction.
 * It reads the response error body, asks the processor to match it against the OAuthErrorType
 * entries, and picks the emitted message from that match. The originating action supplies the
 * redirection URL only when nothing matched.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.auth.entities.OAuthErrorType
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

internal class RequestOAuthAgreementDataErrorCollector(
    private val processor: OAuthActionProcessor,
    private val action: RequestOAuthAgreementDataAction,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
        e: HttpResponseException,
    ) {
        // Prefer the V2 error body, fall back to V1 when it cannot be parsed.
        val errorBodyV2 = e.parseIntoErrorBodyV2()
        // A V2 body that parses but has a null error is treated as unparsed, so it also takes the
        // V1 path and logs the exception cause's message.
        val errorType: OAuthErrorType? = if (errorBodyV2?.error != null) {
            processor.findMatches(OAuthErrorType.entries, errorBodyV2)
        } else {
            Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
            val error = e.parseIntoErrorBodyV1()?.error
            if (error != null) {
                processor.findMatches(OAuthErrorType.entries, error)
            } else {
                Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
                null
            }
        }
        // Only the invalid-service-code match and the no-match case emit an action here.
        when (errorType) {
            OAuthErrorType.INVALID_EXTERNAL_SERVICE_CODE -> {
                collector.emit(
                    ResponseOAuthAgreementErrorAction(
                        status = e.status,
                        message = "Service code is invalid. Please try again later.",
                    )
                )
            }
            // When nothing matches, the exception's own message is kept and the request's
            // redirection URL is passed back.
            null -> {
                collector.emit(
                    ResponseOAuthAgreementErrorAction(
                        redirectionUrl = action.redirectionUrl,
                        status = e.status,
                        message = e.message,
                    )
                )
            }
        }
    }
}
