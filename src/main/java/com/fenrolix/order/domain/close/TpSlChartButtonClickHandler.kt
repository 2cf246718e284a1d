/*
 * Turns a TP/SL chart button click into a flow of follow-up actions by handing this flow's own
 * collector to emitTpSlChartButtonClick, which emits into it directly.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Handles a TP/SL chart button click and logs any error that escapes.
 */
internal class TpSlChartButtonClickHandler(
    private val processor: CloseActionProcessor,
) {
    fun handle(action: Action): Flow<Action> =
        (action as TpSlChartButtonClickAction).let {
            (
                flow<Action> {
                    emitTpSlChartButtonClick(
                        processor = processor,
                        action = it,
                        collector = this,
                    )
                }
                )
        }.catch {
            // With no HTTP-specific layer here, every error from emitTpSlChartButtonClick lands in
            // this log-and-complete catch.
            println("[Redux] Uncaught exception: $it while processing $action")
        }
}
