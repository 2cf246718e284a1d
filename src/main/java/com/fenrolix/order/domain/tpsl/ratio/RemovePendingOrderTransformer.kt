/*
 * Maps one remove-pending-order ratio action to the processor's flow, logging failures that
 * catchHttpError lets through.
 */
package com.fenrolix.order.domain.tpsl.ratio

import kotlinx.coroutines.flow.flowOf
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.order.domain.open.repository.OrderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class RemovePendingOrderTransformer(
    private val processor: TpSlRatioActionProcessor,
    private val orderRepository: OrderRepository,
) {
    fun transform(action: Action): Flow<Action> {
        // The cast is evaluated when transform is called, before any flow exists, so a wrong
        // action type throws to the caller rather than to catch.
        return with(processor) {
            // The request, its error popup and the success snackbar live in the processor member.
            processor.removePendingOrderTpSlRatio(flowOf(action as RemovePendingOrderTpSlRatioAction))
                .catchHttpError { }
        }
            .catch { RemovePendingOrderErrorHandler(action).handle(it) }
    }
}
