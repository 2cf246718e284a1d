/*
 * Builds a cold flow that submits a pending-order TP/SL update through the processor and order
 * repository. catchHttpError sends failures to the processor's error handler, and the outer catch
 * prints anything else together with the action.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.order.domain.open.repository.OrderRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class RequestUpdatePendingOrderTpSlTransform(
    private val processor: TpSlActionProcessor,
    private val orderRepository: OrderRepository,
) {
    suspend operator fun invoke(action: Action) = with(processor) {
        flow<Action> {
            // Passing the flow builder's own collector lets the processor emit result actions
            // straight into this flow.
            processor.requestUpdatePendingOrderTpSlOrderSubmitFlow(
                this,
                orderRepository,
                action as RequestUpdatePendingOrderTpSlSubmitAction
            )
        }.catchHttpError { e ->
            processor.handleRequestUpdatePendingOrderTpSlOrderSubmitError(this, e)
        }
    }.catch { ErrorLogger(action).log(it) }
}
