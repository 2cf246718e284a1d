/*
 * Builds a cold flow of actions for a RequestPositionTpSlOpenOrderAction. The processor emits into
 * that flow. Errors pass through three layers in order: the catchHttpError handler, then
 * catchAndHandleError<Throwable> emitting a failure, and finally a catch that only prints through
 * OpenOrderErrorLogger, so the flow completes without rethrowing.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.order.domain.open.repository.OrderRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class OpenOrderActionHandler(
    private val processor: TpSlActionProcessor,
    private val orderRepository: OrderRepository
) {
    suspend operator fun invoke(action: Action): Flow<Action> {
        // This unchecked cast runs in invoke itself, before the flow exists, so a wrong action
        // type throws ClassCastException that none of the catch stages below can handle.
        val requestOpenOrderAction = action as RequestPositionTpSlOpenOrderAction
        return with(processor) {
            // Passing this hands the flow's own collector to the processor, so whatever it emits
            // becomes this handler's output; nothing runs until the flow is collected.
            flow { processor.requestPositionTpSlOrderOpenFlow(this, requestOpenOrderAction, orderRepository) }
                .catchHttpError { e -> processor.handleRequestPositionTpSlOpenError(e, requestOpenOrderAction) }
        }
            .catchAndHandleError<Throwable> { emitRequestPositionTpSlOpenFailure(requestOpenOrderAction) }
            .catch {
                OpenOrderErrorLogger(
                    action = action
                ).log(it)
            }
    }
}
