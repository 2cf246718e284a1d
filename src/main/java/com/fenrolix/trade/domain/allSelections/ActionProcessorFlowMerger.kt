/*
 * Fans one action stream out to the ten transformers held by AllSelectionsActionProcessor and
 * merges everything they return into a single output flow. The input is collected once, through a
 * shared flow, however many transformers subscribe to it.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

internal class ActionProcessorFlowMerger(
    private val scope: CoroutineScope,
    private val processor: AllSelectionsActionProcessor,
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(flow: Flow<Action>): Flow<Action> {
        // Eagerly starts collecting the input in scope at once, before anyone collects the merged
        // result; with replay 0, an action that arrives before a transformer subscribes is never
        // delivered to it.
        return flow.shareIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            replay = 0
        ).let { flow ->
            // Every transformer reads the same shared upstream; their outputs are merged into one flow.
            listOf(
                processor.requestPublicFlow,
                processor.requestPublicMetadata,
                processor.requestPrivateMetadata,
                processor.requestUpcomingListings,
                processor.selectTab,
                processor.changeFavorite,
                processor.selectFilter,
                processor.clickPSwapItem,
                processor.clickUpcomingListingBanner,
                processor.requestRefresh,
            ).map { transformer ->
                transformer(flow)
            }.merge()
        }
    }
}
