/*
 * Builds a cold flow that submits a stake hedge order through the processor, handing it the web
 * socket and order repositories and this flow's collector to emit into. HTTP errors become an
 * order-submit failure for the same action, other throwables an unknown-failure action, and
 * anything escaping those is printed by UncaughtOrderSubmitErrorLogger.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.order.domain.open.repository.OrderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class RequestStakeHedgeOrderSubmitTransformer(
    private val processor: StakeHedgeActionProcessor,
    private val webSocketRepository: WebSocketRepository,
    private val orderRepository: OrderRepository,
) {
    suspend operator fun invoke(action: Action): Flow<Action> {
        // Casting before the flow is built means a wrong action type throws from invoke itself.
        val typedAction = action as RequestStakeHedgeOrderSubmitAction
        return with(processor) {
            flow<Action> {
                processor.submitStakeHedgeOrder(
                    action = typedAction,
                    webSocketRepository = webSocketRepository,
                    orderRepository = orderRepository,
                    flowCollector = this,
                )
            }.catchHttpError(true) { e ->
                emitOrderSubmitFailure(typedAction, processor, e)
            }
        }.catchAndHandleError<Throwable> {
            emitOrderSubmitUnknownFailure(typedAction, it)
        }.catch {
            UncaughtOrderSubmitErrorLogger(action)(it)
        }
    }
}
