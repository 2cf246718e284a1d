/*
 * Turns a PnlHistoryChartTooltipClick into a cold flow that passes the click to the processor's
 * handler on each collection; a thrown error is printed and ends the flow without reaching
 * downstream.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ChartTooltipTapTransform(
    private val processor: PnLHistoryActionProcessor,
) {
    operator fun invoke(action: Action): Flow<Action> {
        // A non-matching action throws here at call time, not inside the flow.
        val click = action as PnlHistoryChartTooltipClick
        return with(processor) {
            flow {
                pnlHistoryChartTooltipTapped(click)
            }
        }.catch { e: Throwable ->
            println("[Redux] Uncaught exception: $e while processing $action")
        }
    }
}
