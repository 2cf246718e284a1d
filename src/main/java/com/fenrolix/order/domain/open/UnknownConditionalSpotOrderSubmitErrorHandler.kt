/*
 * Handles a conditional spot order submission failure from any Throwable. It reports the API call
 * as failed under api_errors, then emits one Unknown-typed failure action carrying only the
 * request id and order side.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.common.error.OrderV2ErrorType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun OrderActionProcessor.emitUnknownConditionalSpotOrderSubmitError(
    collector: FlowCollector<Action>,
    e: Throwable,
    action: RequestConditionalSpotOrderSubmitAction,
) {
    appStartTTIHelper.onOrderApiCallEnd(false, "api_errors", e.localizedMessage)
    Logger.i("[CheckOrderErrorType] unknown error ${e.message}}")
    collector.emit(OrderSubmitV2FailedAction(action.req.requestId, OrderV2ErrorType.Unknown, action.orderSide))
}
