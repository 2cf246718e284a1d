package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.common.error.OrderV2ErrorType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger

import kotlinx.coroutines.flow.FlowCollector

internal class PerpConditionalOrderUnknownErrorCollector(
    private val processor: OrderActionProcessor,
    private val requestAction: RequestPerpConditionalOrderAction
) {
    /**
     * Handles any failure other than an HTTP response error; it always reports Unknown, with no
     * HTTP code or toast message, and is logged to the startup timing helper as api_errors.
     */
    suspend operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        // Unknown Error
        processor.appStartTTIHelper.onOrderApiCallEnd(
            result = false,
            errorType = "api_errors",
            errorMsg = e.localizedMessage
        )
        Logger.i(
            logTag = "OrderForm",
            message = "Unknown error. ${e.localizedMessage}",
            f = "requestPerpConditionalOrderSubmit"
        )
        collector.emit(
            OrderSubmitV2FailedAction(
                requestId = requestAction.reqVO.requestId,
                errorType = OrderV2ErrorType.Unknown,
                orderSide = requestAction.reqVO.side
            )
        )
    }
}
