/*
 * Maps any throwable from order submission that reaches this path to a single failure action typed
 * Unknown. The action carries the request id and order side, but no HTTP code or message.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.entities.common.error.OrderV2ErrorType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * - 알 수 없는 예외면 Unknown으로 매핑해 실패 액션 1건 emit.
 */
internal suspend fun FlowCollector<Action>.emitOrderSubmitUnknownFailure(
    requestAction: RequestStakeHedgeOrderSubmitAction,
    e: Throwable,
) {
    Logger.i("[CheckOrderErrorType] unknown error ${e.message}}")
    emit(
        ResponseStakeHedgeOrderSubmitFailedAction(
            requestId = requestAction.req.requestId,
            type = OrderV2ErrorType.Unknown,
            side = requestAction.orderSide
        )
    )
}
