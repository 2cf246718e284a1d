package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.order.domain.open.repository.OrderRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class RemovePendingOrderTpSlTransform(
    private val processor: TpSlActionProcessor,
    private val orderRepository: OrderRepository,
) {
    /**
     * action must be a RemovePendingOrderTpSlAction. Errors escaping the HTTP handler are logged
     * by the outer catch, which ends the flow without rethrowing.
     */
    suspend operator fun invoke(action: Action) = with(processor) {
        flow(
            removePendingOrderTpSlBlock(action as RemovePendingOrderTpSlAction, processor, orderRepository)
        ).catchHttpError(
            block = removePendingOrderTpSlErrorHandler(processor),
        )
    }.catch { ErrorLogger(action).log(it) }
}
