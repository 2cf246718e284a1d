/*
 * Builds an action stream from the chart-button click actions alone. Each click starts its own
 * inner flow, which emitAdjustFundsChartStateSet fills. Those inner flows run merged together, so
 * a slow click does not hold back the next one.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

class AdjustFundsChartButtonClickTransformer : (Flow<Action>) -> Flow<Action> {
    override fun invoke(upstream: Flow<Action>): Flow<Action> {
        // A hand-built filter drops every other action type. Collecting this flow collects
        // upstream directly, with no buffer between them.
        val branchingUpstream: Flow<AdjustFundsChartButtonClickAction> = object : Flow<AdjustFundsChartButtonClickAction> {
            override suspend fun collect(collector: FlowCollector<AdjustFundsChartButtonClickAction>) {
                upstream.collect(object : FlowCollector<Action> {
                    override suspend fun emit(value: Action) {
                        if (value is AdjustFundsChartButtonClickAction) {
                            collector.emit(value)
                        }
                    }
                })
            }
        }
        return branchingUpstream.flatMapMerge { value ->
            flow<Action> {
                emitAdjustFundsChartStateSet(value)
            }.catch {
                // A failure ends only this click's inner flow: it is printed, and the merged
                // stream keeps serving later clicks.
                println("[Redux] Uncaught exception: $it while processing $value")
            }
        }
    }
}
