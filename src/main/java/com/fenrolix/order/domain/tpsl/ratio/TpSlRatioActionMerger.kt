/*
 * Feeds one incoming action stream to the four TP/SL ratio handlers of the processor and merges
 * all their output actions into a single flow.
 */
package com.fenrolix.order.domain.tpsl.ratio

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

internal class TpSlRatioActionMerger(
    private val scope: CoroutineScope,
    private val processor: TpSlRatioActionProcessor
) :
    (Flow<Action>) -> Flow<Action> {
    override fun invoke(actionFlow: Flow<Action>): Flow<Action> {
        // Sharing eagerly lets all four handlers read from one upstream collection. The sharing
        // starts at once and lasts until scope is cancelled.
        val sharedFlow = actionFlow.shareIn(scope, SharingStarted.Eagerly)

        return listOf(
            processor.requestTpSlRatioInfo(sharedFlow),
            processor.chartPriceTypeChange(sharedFlow),
            processor.updatePendingOrderTpSlRatio(sharedFlow),
            processor.removePendingOrderTpSlRatio(sharedFlow),
        ).merge()
    }
}
