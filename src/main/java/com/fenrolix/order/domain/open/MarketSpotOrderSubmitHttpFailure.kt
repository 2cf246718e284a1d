/*
 * Turns an HTTP failure of the market spot order submit into one OrderSubmitV2FailedAction, and
 * every branch ends the TTI measurement with success = false before emitting. Connectivity is
 * checked before the status, so an offline device is reported as Network even when the server
 * answered 401. A 401 becomes SessionExpired. Any other status is classified by matching the
 * parsed V2 error body against OrderV2ErrorType entries, or the V1 body when V2 yields no error.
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

/** @param action the failing request — supplies orderSide/requestId for the V2 failure result */
internal suspend fun FlowCollector<Action>.emitMarketSpotOrderSubmitHttpFailure(
    e: HttpResponseException,
    action: RequestMarketSpotOrderSubmitAction,
    processor: OrderActionProcessor,
) {
    val requestId = action.req.requestId
    if (!processor.deviceHelper.isNetworkConnected()) {
        // TTI: network error happened
        processor.appStartTTIHelper.onOrderApiCallEnd(
            success = false,
            errorCode = "network_errors",
            errorMessage = e.localizedMessage
        )
        Logger.i("[CheckOrderErrorType] network is disconnected")
        // The BadGateway code is reported here instead of e.rawCode, because the real status is
        // not used in this branch.
        emit(
            OrderSubmitV2FailedAction(
                requestId = requestId,
                type = OrderV2ErrorType.Network,
                side = action.orderSide,
                httpErrorCode = HttpResponseStatus.BadGateway.code,
            )
        )
    } else if (e.rawCode == HttpResponseStatus.Unauthorized.code) {
        // TTI: session expired error happened
        processor.appStartTTIHelper.onOrderApiCallEnd(
            success = false,
            errorCode = "api_errors",
            errorMessage = e.localizedMessage
        )
        Logger.i("[CheckOrderErrorType] session expired")
        // No httpErrorCode or message is passed for the session-expired case.
        emit(
            OrderSubmitV2FailedAction(
                requestId = requestId,
                type = OrderV2ErrorType.SessionExpired,
                side = action.orderSide,
            )
        )
    } else {
        // TTI: api-errors happened
        processor.appStartTTIHelper.onOrderApiCallEnd(
            success = false,
            errorCode = "api_errors",
            errorMessage = e.localizedMessage
        )
        // Match against the V2 error body first, falling back to the V1 body
        val errorBodyV2 = e.parseIntoErrorBodyV2()
        // A V2 body that parses but has a null error also falls through to the V1 attempt, as does
        // one that fails to parse.
        val err = if (errorBodyV2?.error != null) {
            processor.findMatches(OrderV2ErrorType.entries, errorBodyV2)
        } else {
            Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
            val errorV1 = e.parseIntoErrorBodyV1()?.error
            if (errorV1 != null) {
                processor.findMatches(OrderV2ErrorType.entries, errorV1)
            } else {
                Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
                // With neither body usable, the type stays null, and that null is still handed to
                // e.print and to the emitted action.
                null
            }
        }

        Logger.i("[CheckOrderErrorType] $err / ${e.cause?.message}")
        val errorMessage = e.print(err)
        // Unlike the network branch, this carries the server's raw status code together with the
        // printed error message.
        emit(
            OrderSubmitV2FailedAction(
                requestId = requestId,
                type = err,
                side = action.orderSide,
                errorCodeMsg = errorMessage,
                httpErrorCode = e.rawCode,
            )
        )
    }
}
