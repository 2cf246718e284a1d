package com.fenrolix.order.domain.tpsl.ratio

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.order.domain.open.repository.OrderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class RemovePendingOrderTransformer(
    private val processor: TpSlRatioActionProcessor,
    private val orderRepository: OrderRepository,
) {
    /**
     * Only RemovePendingOrderTpSlRatioAction is accepted; the cast runs here, outside both
     * catches.
     */
    fun transform(action: Action): Flow<Action> {
        // catchHttpError is applied first; unlike the update path, shouldShowToast keeps its
        // default.
        return with(processor) {
            flow(
                removePendingOrderTpSlRatioBlock(
                    processor,
                    action as RemovePendingOrderTpSlRatioAction,
                    orderRepository
                )
            ).catchHttpError(
                customErrorHandler = removePendingOrderTpSlRatioFailure(processor),
            )
        }
            .catch { RemovePendingOrderErrorHandler(action).handle(it) }
    }
}
