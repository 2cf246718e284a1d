/*
 * Narrows a stream of actions to ChartDisposeAction and, for each one, runs a separate clearing
 * flow that calls unsubscribeChartDataFlows with the WebSocket repository and that action.
 * flatMapMerge lets several clearing flows run at once. A failure goes to the processor's
 * dispatchClearDataFlowError, and the outer catch prints anything that handler itself throws.
 */
package com.fenrolix.chart.domain

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.websocket.WebSocketRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

/**
 * It implements a function from an action flow to an action flow, so it is applied by calling it
 * on the upstream.
 */
class ClearDataFlowForChartTransformer(
    private val webSocketRepository: WebSocketRepository,
    private val processor: ChartActionProcessor,
) : (Flow<Action>) -> Flow<Action> {
    /**
     * Once the error handler and the logger absorb a failure in one clearing flow, that flow just
     * completes. The upstream and the other clearing flows keep running.
     */
    override fun invoke(upstream: Flow<Action>): Flow<Action> =
        upstream
            // Only ChartDisposeAction passes through
            .let { flow ->
                object : Flow<Action> {
                    override suspend fun collect(collector: FlowCollector<Action>) {
                        flow.collect(
                            object : FlowCollector<Action> {
                                override suspend fun emit(value: Action) {
                                    // The missing else branch drops every other action, and that
                                    // is what makes the unchecked cast to ChartDisposeAction in
                                    // flatMapMerge hold.
                                    when (value) {
                                        is ChartDisposeAction -> collector.emit(value)
                                    }
                                }
                            }
                        )
                    }
                }
            }
            .flatMapMerge { action ->
                flow<Action> { unsubscribeChartDataFlows(this@ClearDataFlowForChartTransformer.webSocketRepository, action as ChartDisposeAction) }
                    .catch { processor.dispatchClearDataFlowError(it) }
                    .catch { cause ->
                        println("[Redux] Uncaught exception: $cause while processing $action")
                    }
            }
}
