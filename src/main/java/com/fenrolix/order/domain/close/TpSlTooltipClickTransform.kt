/*
 * Builds, per tooltip click, a flow that runs the processor's tooltip send inside with(processor);
 * HTTP errors reach the processor's handler, and anything else is printed.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class TpSlTooltipClickTransform(
    private val processor: CloseActionProcessor,
) {
    fun invoke(action: Action): Flow<Action> {
        // Throws ClassCastException at invoke time, before any flow exists, when action is another
        // type.
        val castedAction = { action as TpSlTooltipClickAction }()
        // HTTP errors go to the handler; the other catchHttpError options keep their defaults
        return with(processor) {
            // The outer catch sits after catchHttpError, so it receives whatever that step
            // rethrows or lets through.
            flow<Action> { sendTpSlClickClosingPriceTooltip(processor) }
                .catchHttpError { e -> handleTpSlClickClosingPriceTooltipError(this, e) }
        }.catch { e: Throwable ->
            TpSlTooltipClickErrorLogger(action).invoke(this, e)
        }
    }
}
