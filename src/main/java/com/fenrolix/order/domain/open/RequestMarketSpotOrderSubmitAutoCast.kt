/*
 * Checks the input type, then builds a cold flow that runs emitMarketSpotOrderSubmit with
 * webSocketRepository, processor and orderRepository when collected. catchHttpError sends HTTP
 * errors to emitMarketSpotOrderSubmitHttpFailure. catchAndHandleError, applied after it, sends any
 * Throwable that reaches it to emitMarketSpotOrderSubmitUnknownFailure. Each handler gets the
 * action and processor.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.order.domain.open.repository.OrderRepository
import kotlinx.coroutines.flow.flow

// Turns a RequestMarketSpotOrderSubmitAction into the submit flow, wrapped in HTTP and general error handling.
internal class RequestMarketSpotOrderSubmitAutoCast(
    private val processor: OrderActionProcessor,
    private val webSocketRepository: WebSocketRepository,
    private val orderRepository: OrderRepository
) : suspend (Any?) -> Any {

    override suspend fun invoke(input: Any?): Any =
        when (val action = input) {
            is RequestMarketSpotOrderSubmitAction -> {
                // Inside this block processor is the receiver, so its members resolve without
                // qualification; the unknown-failure lambda below sits outside the block.
                with(processor) {
                    flow<Action> {
                        emitMarketSpotOrderSubmit(action, webSocketRepository, processor, orderRepository)
                    }.catchHttpError { e ->
                        emitMarketSpotOrderSubmitHttpFailure(e, action, processor)
                    }
                }.catchAndHandleError<Throwable> { emitMarketSpotOrderSubmitUnknownFailure(it, action, processor) }
            }

            else -> {
                throw IllegalArgumentException("Action type mismatch")
            }
        }
}
