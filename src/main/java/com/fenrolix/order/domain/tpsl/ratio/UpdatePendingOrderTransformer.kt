/*
 * Runs one update-pending-order ratio action through the processor, sending errors caught by
 * catchHttpError to its error handler and logging the rest.
 */
package com.fenrolix.order.domain.tpsl.ratio

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.order.domain.open.repository.OrderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class UpdatePendingOrderTransformer(
    private val processor: TpSlRatioActionProcessor,
    private val orderRepository: OrderRepository,
) {
    fun transform(action: Action): Flow<Action> {
        return with(processor) {
            flow<Action> {
                // The flow's own collector is passed in, so whatever the processor emits becomes
                // this flow's output, and the cast runs only on collection.
                processor.handleUpdatePendingOrderTpSlRatioSuccess(
                    this,
                    action as UpdatePendingOrderTpSlRatioAction,
                    orderRepository
                )
            }.catchHttpError { e ->
                processor.handleUpdatePendingOrderTpSlRatioError(this, e)
            }
        }
            .catch { UpdatePendingOrderErrorHandler(action).handle(it) }
    }
}
