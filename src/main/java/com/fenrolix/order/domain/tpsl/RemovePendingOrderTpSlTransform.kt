/*
 * Builds a cold flow that runs the processor's remove effect for the action against the order
 * repository when it is collected. catchHttpError hands failures to the processor's error effect,
 * and the outer catch prints anything else together with the action.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.order.domain.open.repository.OrderRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class RemovePendingOrderTpSlTransform(
    private val processor: TpSlActionProcessor,
    private val orderRepository: OrderRepository,
) {
    suspend operator fun invoke(action: Action) = with(processor) {
        flow<Action> {
            processor.removePendingOrderTpSlEffect(action as RemovePendingOrderTpSlAction, orderRepository)
        }.catchHttpError { e ->
            processor.removePendingOrderTpSlErrorEffect(this, e)
        }
    }.catch { ErrorLogger(action).log(it) }
}
