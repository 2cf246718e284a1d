/*
 * Builds the PnL history side-effect pipeline. The same input action flow goes to seven processor
 * methods, and each returns its own output flow. Those flows are merged, so their actions come out
 * interleaved in the order they are produced, not in list order.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

class CreateActionProcessorTransform(private val scope: CoroutineScope, private val processor: PnLHistoryActionProcessor) : Function1<Flow<Action>, Flow<Action>> {
    override operator fun invoke(flow: Flow<Action>): Flow<Action> {
        flow.shareIn(scope, SharingStarted.Eagerly)
        // merge collects all seven flows concurrently and completes only when every one of them
        // has completed.
        return listOf(processor.requestPnLHistory(flow), processor.pnlHistoryChartTapped(flow), processor.pnlHistoryChartTooltipTapped(flow), processor.pnlHistoryPageView(flow), processor.positionHistoryBannerClick(flow), processor.pnlHistoryBannerClick(flow), processor.requestAssetsBalanceHistory(flow)).merge()
    }
}
