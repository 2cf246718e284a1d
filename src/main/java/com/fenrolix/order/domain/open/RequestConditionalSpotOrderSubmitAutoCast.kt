/*
 * Checks the input type, then builds a cold flow that runs RequestConditionalSpotOrderSubmitEffect
 * with processor and orderRepository when collected. Errors meet two layers: catchHttpError,
 * handled by emitConditionalSpotOrderSubmitHttpError, then catchAndHandleError for any Throwable
 * reaching it, handled by emitUnknownConditionalSpotOrderSubmitError. Both handlers also receive
 * the action.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.order.domain.open.repository.OrderRepository
import kotlinx.coroutines.flow.flow

// Turns a RequestConditionalSpotOrderSubmitAction into the submit flow, wrapped in HTTP and general error handling.
internal class RequestConditionalSpotOrderSubmitAutoCast(
    private val processor: OrderActionProcessor,
    private val orderRepository: OrderRepository
) : suspend (Any?) -> Any {

    override suspend fun invoke(input: Any?): Any =
        when (val action = input) {
            is RequestConditionalSpotOrderSubmitAction -> {
                with(processor) {
                    // catchHttpError sits before catchAndHandleError, so HTTP errors are met first.
                    flow<Action> {
                        RequestConditionalSpotOrderSubmitEffect(this, processor, action, orderRepository)
                    }.catchHttpError { e ->
                        processor.emitConditionalSpotOrderSubmitHttpError(this, e, action)
                    }
                }.catchAndHandleError<Throwable> { processor.emitUnknownConditionalSpotOrderSubmitError(this, it, action) }
            }

            else -> {
                throw IllegalArgumentException("Action type mismatch")
            }
        }
}
