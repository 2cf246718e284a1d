/*
 * Handles any non-HTTP failure of a perp order submit. It records the order API call as failed
 * under api_errors, logs the message and emits an Unknown OrderSubmitV2FailedAction with the
 * request's id and side.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.common.error.OrderV2ErrorType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun OrderActionProcessor.handlePerpOrderSubmitUnknownError(
    flowCollector: FlowCollector<Action>,
    error: Throwable,
    submitAction: RequestPerpOrderSubmitAction
) {
    appStartTTIHelper.onOrderApiCallEnd(
        false,
        "api_errors",
        error.localizedMessage
    )
    Logger.i(
        tag = "OrderForm",
        message = "Unknown error. ${error.localizedMessage}",
        category = "requestPerpOrderSubmitAction"
    )
    // Unlike the HTTP fallback branch, this action has no httpErrorCode or errorCodeMsg.
    flowCollector.emit(
        OrderSubmitV2FailedAction(
            requestId = submitAction.reqVO.requestId,
            type = OrderV2ErrorType.Unknown,
            side = submitAction.reqVO.side
        )
    )
}
