/*
 * Turns a PnlHistoryChartClick action into a flow that runs pnlHistoryChartTapped with this
 * processor and the action, printing any exception instead of failing the flow.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun PnLHistoryActionProcessor.pnlHistoryChartClickEffect(action: Action): Flow<Action?> {
    // A different action type throws here, before any flow is built.
    val action = action as PnlHistoryChartClick

    return flow {
        pnlHistoryChartTapped(this@pnlHistoryChartClickEffect, action)
    }.catch { e -> println("[Redux] Uncaught exception: $e while processing $action") }
}
