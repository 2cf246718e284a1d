/*
 * Turns one confirm-click action into a flow of follow-up actions by feeding a single-element flow
 * to the processor's confirmClosingPriceClick. catchHttpError gets an empty handler, and
 * exceptions reaching the outer catch are printed, ending the flow quietly.
 */
package com.fenrolix.order.domain.tpsl

import kotlinx.coroutines.flow.flowOf
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class ConfirmClosingPriceTransform(
    private val processor: TpSlActionProcessor,
) : suspend (Action) -> Flow<Action> {

    override suspend fun invoke(action: Action): Flow<Action> {
        // Any other action type throws ClassCastException here, before the flow exists, so neither
        // catch covers it.
        val confirmClick = action as TpSlSettingConfirmClickAction
        return with(processor) {
            flow {
                processor.confirmClosingPriceClick(flowOf(confirmClick))
                    .let { emitAll(it) }
            }.catchHttpError { }
        }.catch { e ->
            println("[Redux] Uncaught exception: $e while processing $action")
        }
    }
}
