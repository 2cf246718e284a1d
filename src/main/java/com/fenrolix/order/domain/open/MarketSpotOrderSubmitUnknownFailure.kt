/*
 * Reports any non-HTTP failure of the market spot order submit. It ends the TTI measurement as an
 * api_errors failure carrying the exception's localized message. It then emits an
 * OrderSubmitV2FailedAction of type Unknown with the request's id and side, passing no error
 * message or HTTP code.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.common.error.OrderV2ErrorType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

/** @param action the failing request — supplies orderSide/requestId for the V2 failure result */
internal suspend fun FlowCollector<Action>.emitMarketSpotOrderSubmitUnknownFailure(
    e: Throwable,
    action: RequestMarketSpotOrderSubmitAction,
    processor: OrderActionProcessor,
) {
    // TTI: api-errors happened
    processor.appStartTTIHelper.onOrderApiCallEnd(
        success = false,
        errorCode = "api_errors",
        errorMessage = e.localizedMessage
    )
    Logger.i("[CheckOrderErrorType] unknown error ${e.message}}")
    emit(OrderSubmitV2FailedAction(
        requestId = action.req.requestId,
        type = OrderV2ErrorType.Unknown,
        side = action.orderSide,
    ))
}
