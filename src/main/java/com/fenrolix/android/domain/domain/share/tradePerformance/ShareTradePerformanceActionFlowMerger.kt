/*
 * Fans one incoming action flow out to seven processor transformers, each of which gets the same
 * flow, and merges their outputs into one action stream. A single incoming action can therefore
 * drive several handlers at once.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

internal class ShareTradePerformanceActionFlowMerger(
    private val scope: CoroutineScope,
    private val processor: ShareTradePerformanceActionProcessor
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(
        flow: Flow<Action>
    ): Flow<Action> {
        // Starts sharing the upstream eagerly in the scope; the transformers still receive the original flow.
        flow.shareIn(scope, SharingStarted.Eagerly)
        // merge collects all seven flows concurrently and interleaves their emissions as they
        // arrive, so outputs of different transformers have no fixed order.
        return listOf(
            processor.init(flow),
            processor.error(flow),
            processor.imageSaved(flow),
            processor.imageSaveError(flow),
            processor.close(flow),
            processor.clickShare(flow),
            processor.clickDownload(flow)
        ).merge()
    }
}
