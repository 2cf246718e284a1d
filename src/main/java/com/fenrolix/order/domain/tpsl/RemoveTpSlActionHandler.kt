/*
 * Builds a cold flow of actions for a RemoveTpSlAction by running the processor's removeTpSlEffect
 * when collected. Errors first go to the catchHttpError handler. Unlike the open-order handler,
 * there is no catchAndHandleError stage, so anything else falls straight to the final catch, which
 * only prints it and ends the flow.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.order.domain.open.repository.OrderRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class RemoveTpSlActionHandler(
    private val processor: TpSlActionProcessor,
    private val orderRepository: OrderRepository,
) {
    suspend operator fun invoke(action: Action): Flow<Action> {
        // Unchecked cast happens eagerly in invoke, so a non-RemoveTpSlAction throws
        // ClassCastException outside the flow's catch stages.
        val removeTpSlAction = action as RemoveTpSlAction
        return with(processor) {
            flow<Action> { processor.removeTpSlEffect(removeTpSlAction, orderRepository) }
                .catchHttpError { e -> processor.handleRemoveTpSlError(e, removeTpSlAction) }
        }
            .catch {
                RemoveTpSlErrorLogger(
                    action = action
                ).log(it)
            }
    }
}
