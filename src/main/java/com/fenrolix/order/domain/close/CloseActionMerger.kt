/*
 * Builds the close-screen action pipeline. Every handler property of the processor takes the same
 * incoming action flow and returns its own flow of result actions. Those outputs are merged into
 * one stream, which emits whatever any handler emits, as it arrives.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

class CloseActionMerger(
    private val scope: CoroutineScope,
    private val processor: CloseActionProcessor
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(actions: Flow<Action>): Flow<Action> {
        // Starts sharing eagerly; the processors below still receive the original flow.
        actions.shareIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            replay = 0
        )

        // Each handler collects the input separately, and merge runs them all concurrently. The
        // merged flow finishes only after every handler flow finishes. A new handler must be added
        // to this list to take part; its place in the list has no effect on output order.
        return listOf(
            processor.requestPositionInfo,
            processor.positionCloseClear,
            processor.positionCloseV2,
            processor.requestPositionPartialCloseConfirmAction,
            processor.tpSlChartButtonClick,
            processor.requestTpSlInfo,
            processor.tpSlClickClosingPriceTooltip,
            processor.markPriceExplanationClick,
            processor.learnMoreMarkPriceClick,
            processor.deleteClosingPriceClick,
            processor.tpSlChartOpenToLoadFinishTime,
            processor.closeCustomAmountClick,
            processor.shareTradePerformanceClick,
            processor.tpSlChartPriceTypeChange,
            processor.chartDisplayModeInfoClick,
            processor.pendingOrderExecutedConfirmClick,
            processor.allPositionClose,
            processor.clickCloseResultShareOrDone,
            processor.positionFeedNudgeViewedAction,
            processor.onShareToPositionFeedChangedAction,
        ).map { processingAction ->
            processingAction(actions)
        }.merge()
    }
}
