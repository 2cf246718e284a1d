/*
 * Answers a last-trade request by loading the trade info and the symbol's instrument in parallel.
 * It then emits a success action that combines both, or dispatches a failure action when no trade
 * exists.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FeedActionProcessor.emitLastTrade(
    action: RequestLastTradeAction,
    collector: FlowCollector<LastTradeSuccessAction>,
) = coroutineScope {
    val actionCollector = ActionFlowCollector(collector, scope = this)

    // Both requests start before either is awaited, so they overlap instead of running one after
    // the other.
    val lastTradeDeferred = actionCollector.async {
        fetchLastTrade(action)
    }
    val instrumentDeferred = actionCollector.async {
        snapshotRepository.getInstrument(action.symbol)
    }
    val info = lastTradeDeferred.await()
    if (info != null) {
        val successAction = LastTradeSuccessAction(
            symbol = action.symbol,
            positionId = info.positionId,
            positionCardType = info.positionCardType,
            positionCard = info.positionCard,
            instrument = instrumentDeferred.await(),
        )
        actionCollector.emit(successAction)
    } else {
        // The failure goes through the dispatcher, not the collector, because the collector only
        // accepts success actions.
        dispatcher.dispatch(
            LastTradeFailureAction(error = "No recent trades found")
        )
    }
}
