/*
 * Wraps a body in a cold flow that receives the processor and the action; exceptions from the body
 * are printed and end that flow without being rethrown.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

public class StakeHedgeActionTransformLambda(
    private val processor: StakeHedgeActionProcessor,
    private val body: suspend FlowCollector<Action>.(StakeHedgeActionProcessor, StakeHedgeOrderResultErrorPageOpened) -> Unit,
) {
    public suspend fun invoke(action: Action): Flow<Action> {
        // The action must be a StakeHedgeOrderResultErrorPageOpened; this cast sits outside the
        // catch below.
        return (action as StakeHedgeOrderResultErrorPageOpened).let {
            flow<Action> { body(this, processor, it) }
        }.catch { ex: Throwable ->
            println("[Redux] Uncaught exception: $ex while processing ${action}")
        }
    }
}
