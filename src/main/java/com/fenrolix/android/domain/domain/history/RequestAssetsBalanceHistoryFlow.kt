/*
 * Requests asset balance history and total PnL history at the same time, then emits one success
 * action that carries both results. The coroutineScope keeps invoke suspended until the work
 * started inside it has finished.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class RequestAssetsBalanceHistoryFlow(private val processor: PnLHistoryActionProcessor) {
    suspend operator fun invoke(collector: FlowCollector<RequestPnlHistoryAssetsBalanceHistorySuccess>) {
        coroutineScope {
            val flowCollector = ActionFlowCollector(collector, this)
            // Both async calls start before either await, so the two requests overlap instead of
            // running one after the other.
            val assetsBalanceHistoryDeferred = flowCollector.async { processor.assetRepository.getBalanceHistory(7) }
            val totalPnlHistoryDeferred = flowCollector.async { processor.historyRepository.getTotalPnlHistory() }

            // Each await rethrows its request's exception, so if either request fails no success
            // action is emitted.
            flowCollector.emit(
                RequestPnlHistoryAssetsBalanceHistorySuccess(
                    assetsBalanceHistoryDeferred.await(),
                    totalPnlHistoryDeferred.await(),
                )
            )
        }
    }
}
