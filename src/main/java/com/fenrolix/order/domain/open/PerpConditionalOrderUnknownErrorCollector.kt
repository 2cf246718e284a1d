/*
 * Reports any throwable from a perp conditional order submit as a failure. It tells the app-start
 * timing helper the call ended with "api_errors", logs the message and emits one
 * OrderSubmitV2FailedAction of type Unknown.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.common.error.OrderV2ErrorType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger

import kotlinx.coroutines.flow.FlowCollector

internal class PerpConditionalOrderUnknownErrorCollector(
    private val processor: OrderActionProcessor,
    private val requestAction: RequestPerpConditionalOrderAction
) {
    suspend operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        // Unknown Error
        processor.appStartTTIHelper.onOrderApiCallEnd(
            success = false,
            errorCode = "api_errors",
            errorMessage = e.localizedMessage
        )
        Logger.i(
            tag = "OrderForm",
            message = "Unknown error. ${e.localizedMessage}",
            category = "requestPerpConditionalOrderSubmit"
        )
        // No HTTP code or error message is attached, so the action carries only the request id,
        // side and Unknown type.
        collector.emit(
            OrderSubmitV2FailedAction(
                requestId = requestAction.reqVO.requestId,
                type = OrderV2ErrorType.Unknown,
                side = requestAction.reqVO.side
            )
        )
    }
}
