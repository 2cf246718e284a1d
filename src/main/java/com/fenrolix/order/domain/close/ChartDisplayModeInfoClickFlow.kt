/*
 * Picks chart display mode info clicks out of an action stream and turns each into a flow that
 * passes its collector to the processor's click handler.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow

/** Passes on only the [ChartDisplayModeInfoClickAction]s of the upstream flow. */
internal class ChartDisplayModeInfoClickFlow(
    private val upstream: Flow<Action>,
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream
            .filter { it is ChartDisplayModeInfoClickAction }
            .collect(collector)
    }
}

internal fun CloseActionProcessor.handleChartDisplayModeInfoClick(action: Action): Flow<Action> {
    val clickAction = action as ChartDisplayModeInfoClickAction
    // With only the logging catch, any failure in the click handler ends this flow after a printed
    // line.
    return flow<Action> { chartDisplayModeInfoClick(this, clickAction) }
        .catch { println("[Redux] Uncaught exception: $it while processing $action") }
}
