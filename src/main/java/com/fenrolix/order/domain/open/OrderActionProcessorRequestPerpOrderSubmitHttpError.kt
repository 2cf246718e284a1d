/*
 * Turns a perp order submit that failed with an HTTP exception into one OrderSubmitV2FailedAction
 * on the given flow. The branches are tried in order: no network, then a 401 raw code, then any
 * other code, whose type is looked up in the V2 error body and then in the V1 body. Each branch
 * first reports the order API call as failed to appStartTTIHelper under a category string, then
 * logs, then emits an action with the request's id and side.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.error.OrderV2ErrorType
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun OrderActionProcessor.handlePerpOrderSubmitHttpError(
    flowCollector: FlowCollector<Action>,
    error: HttpResponseException,
    submitAction: RequestPerpOrderSubmitAction
) {
    // Connectivity is checked before the status code, so an error that arrives while offline
    // counts as a network failure even if it carries 401.
    if (!deviceHelper.isNetworkConnected()) {
        appStartTTIHelper.onOrderApiCallEnd(
            false,
            "network_errors",
            error.localizedMessage
        )
        Logger.i(
            tag = "OrderForm",
            message = "Network is disconnected. ${error.localizedMessage}",
            category = "requestPerpOrderSubmitAction"
        )

        // The code sent is always BadGateway's code, not error.rawCode, so every offline failure
        // reaches consumers with the same HTTP code.
        flowCollector.emit(
            OrderSubmitV2FailedAction(
                requestId = submitAction.reqVO.requestId,
                type = OrderV2ErrorType.Network,
                side = submitAction.reqVO.side,
                httpErrorCode = HttpResponseStatus.BadGateway.code
            )
        )
    } else if (error.rawCode == HttpResponseStatus.Unauthorized.code) {
        appStartTTIHelper.onOrderApiCallEnd(
            false,
            "api_errors",
            error.localizedMessage
        )
        Logger.i(
            tag = "OrderForm",
            message = "Session expired. ${error.localizedMessage}",
            category = "requestPerpOrderSubmitAction"
        )
        // This session-expired action sets neither httpErrorCode nor errorCodeMsg.
        flowCollector.emit(
            OrderSubmitV2FailedAction(
                requestId = submitAction.reqVO.requestId,
                type = OrderV2ErrorType.SessionExpired,
                side = submitAction.reqVO.side
            )
        )
    } else {
        appStartTTIHelper.onOrderApiCallEnd(
            false,
            "api_errors",
            error.localizedMessage
        )
        // Try the V2 error body first, then fall back to the V1 error body
        val errorBodyV2 = error.parseIntoErrorBodyV2()
        // If neither body yields an error, errorType is null and the action still goes out with a
        // null type and the raw code.
        val errorType: OrderV2ErrorType? = if (errorBodyV2?.error != null) {
            findMatches(OrderV2ErrorType.entries, errorBodyV2)
        } else {
            // A failed V2 parse is only a warning because V1 is tried next; a failed V1 parse is
            // logged as an error.
            Logger.w("ErrorHandlerV2", "Error parsing error body: ${error.cause?.message}")
            val errorBodyV1Error = error.parseIntoErrorBodyV1()?.error
            if (errorBodyV1Error != null) {
                findMatches(OrderV2ErrorType.entries, errorBodyV1Error)
            } else {
                Logger.e("ErrorHandlerV1", "Error parsing error body: ${error.cause?.message}")
                null
            }
        }

        Logger.i(
            tag = "OrderForm",
            message = "Http Response Error. ${error.localizedMessage}",
            category = "requestPerpOrderSubmitAction"
        )

        // errorCodeMsg comes from error.print with the matched type, which may be null.
        flowCollector.emit(
            OrderSubmitV2FailedAction(
                requestId = submitAction.reqVO.requestId,
                type = errorType,
                side = submitAction.reqVO.side,
                errorCodeMsg = error.print(errorType),
                httpErrorCode = error.rawCode
            )
        )
    }
}
