/*
 * Maps a price-type change action to a flow of resulting actions and handles its errors in two
 * catch stages.
 */
package com.fenrolix.chart.domain

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.SnapshotRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class ActionTransformer4Handler(
    private val processor: ChartActionProcessor,
    private val snapshotRepository: SnapshotRepository,
) {
    /**
     * The cast runs before the flow is built, so any other action type throws straight to the
     * caller; the second catch only sees exceptions thrown by the first catch's handler.
     */
    suspend operator fun invoke(action: Action): Flow<Action> =
        chartPriceTypeChange(processor,action as ChartPriceTypeChangeAction, snapshotRepository)
        .catch(chartPriceTypeChangeError())
        .catch { cause ->
            println("[Redux] Uncaught exception: $cause while processing $action")
        }
}
