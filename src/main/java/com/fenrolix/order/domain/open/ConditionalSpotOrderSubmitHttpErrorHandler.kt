/*
 * Turns a failed HTTP response from a conditional spot order submission into one
 * OrderSubmitV2FailedAction on the collector. The checks run in a fixed order: lost connectivity
 * first, then a 401, then parsing the error body. Each early branch returns, so only one action is
 * emitted per call. Every path first reports the API call's end as failed to appStartTTIHelper,
 * tagged either as network or as api errors, before emitting.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.error.OrderV2ErrorType
import com.fenrolix.android.entities.common.error.PrexAPIErrorBodyV1VO
import com.fenrolix.android.entities.common.error.PrexAPIErrorBodyV2VO
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun OrderActionProcessor.emitConditionalSpotOrderSubmitHttpError(
    collector: FlowCollector<Action>,
    e: HttpResponseException,
    action: RequestConditionalSpotOrderSubmitAction,
) {
    val requestId: String = action.req.requestId
    // Connectivity is checked before the status code, so an offline device always reports Network
    // with a BadGateway code, whatever code the response actually carried.
    if (deviceHelper.isNetworkConnected().not()) {
        appStartTTIHelper.onOrderApiCallEnd(false, "network_errors", e.localizedMessage)
        Logger.i("[CheckOrderErrorType] network is disconnected")
        collector.emit(
            OrderSubmitV2FailedAction(
                requestId,
                OrderV2ErrorType.Network,
                action.orderSide,
                httpErrorCode = HttpResponseStatus.BadGateway.code,
            ),
        )
        return
    }

    // A 401 maps straight to SessionExpired without parsing the body, and no message or raw code
    // is attached to the action.
    if (e.rawCode == HttpResponseStatus.Unauthorized.code) {
        appStartTTIHelper.onOrderApiCallEnd(false, "api_errors", e.localizedMessage)
        Logger.i("[CheckOrderErrorType] session expired")
        collector.emit(
            OrderSubmitV2FailedAction(
                requestId,
                OrderV2ErrorType.SessionExpired,
                action.orderSide,
            ),
        )
        return
    }

    appStartTTIHelper.onOrderApiCallEnd(false, "api_errors", e.localizedMessage)
    // Try the V2 error body first, then fall back to the V1 body.
    val orderErrorType: OrderV2ErrorType? = run {
        val errorBodyV2: PrexAPIErrorBodyV2VO? = e.parseIntoErrorBodyV2()
        // A V2 body whose error field is null counts as unusable and falls through to the V1
        // attempt.
        if (errorBodyV2?.error != null) {
            return@run findMatches(OrderV2ErrorType.entries, errorBodyV2)
        }

        Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
        val errorBodyV1: PrexAPIErrorBodyV1VO? = e.parseIntoErrorBodyV1()
        val errorV1: String? = errorBodyV1?.error
        if (errorV1 != null) {
            return@run findMatches(OrderV2ErrorType.entries, errorV1)
        }
        Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
        // Null means neither body gave an error; the failure action is still emitted below, with a
        // null type passed to print as well.
        null
    }
    Logger.i("[CheckOrderErrorType] $orderErrorType / ${e.cause?.message}")
    collector.emit(
        OrderSubmitV2FailedAction(
            requestId,
            orderErrorType,
            action.orderSide,
            e.print(orderErrorType),
            e.rawCode,
        ),
    )
}
