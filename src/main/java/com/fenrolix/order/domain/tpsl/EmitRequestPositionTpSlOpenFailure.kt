/*
 * Emits an OrderSubmitV2FailedAction for a position TP/SL open request, copying its request id and
 * side and always using the Unknown error type.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.entities.common.error.OrderV2ErrorType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.order.domain.open.OrderSubmitV2FailedAction
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitRequestPositionTpSlOpenFailure(action: RequestPositionTpSlOpenOrderAction) {
    // No response detail reaches this action, because the error type is fixed.
    emit(
        OrderSubmitV2FailedAction(
            requestId = action.reqVO.requestId,
            type = OrderV2ErrorType.Unknown,
            side = action.reqVO.side
        )
    )
}
