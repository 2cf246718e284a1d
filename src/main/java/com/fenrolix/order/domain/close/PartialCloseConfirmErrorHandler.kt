/*
 * Turns a failed partial-close HTTP response into a PositionPartialCloseFailedAction keyed by the
 * request's requestId. A 401 maps straight to SessionExpired. Any other response has its body
 * parsed as V2 first, then as V1, and the parsed error is matched against every
 * PositionV2ErrorType entry. If neither body parses, the error type stays null and only the
 * formatted message describes the failure.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.error.PositionV2ErrorType
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

internal class PartialCloseConfirmErrorHandler(
    private val processor: CloseActionProcessor,
    private val action: RequestPositionPartialCloseConfirmAction,
) {
    suspend operator fun invoke(collector: FlowCollector<Action>, e: HttpResponseException) {
        if (e.rawCode == HttpResponseStatus.Unauthorized.code) {
            // Returning here skips body parsing, and this action carries no errorCodeMsg.
            return collector.emit(
                PositionPartialCloseFailedAction(
                    requestId = action.req.requestId,
                    type = PositionV2ErrorType.SessionExpired,
                )
            )
        }

        // The block runs with processor as receiver, so findMatches is resolved against it.
        val errorType = with(processor) {
            val errorBodyV2 = e.parseIntoErrorBodyV2()
            // A V2 body whose error is null counts as unparsed. It falls through to V1 with a
            // warning logged.
            if (errorBodyV2?.error != null) {
                findMatches(PositionV2ErrorType.entries, errorBodyV2)
            } else {
                Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")

                val errorV1 = e.parseIntoErrorBodyV1()?.error
                if (errorV1 != null) {
                    findMatches(PositionV2ErrorType.entries, errorV1)
                } else {
                    Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
                    null
                }
            }
        }

        collector.emit(
            PositionPartialCloseFailedAction(
                requestId = action.req.requestId,
                type = errorType,
                errorCodeMsg = e.print(errorType),
            )
        )
    }
}
