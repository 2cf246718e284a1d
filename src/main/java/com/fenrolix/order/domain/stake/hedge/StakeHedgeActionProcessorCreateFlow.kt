/*
 * Turns one stream of actions into the merged output of five processor transformers, each applied
 * to the same input flow; the class is called as a function from an action flow to an action flow.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

internal class StakeHedgeActionProcessorCreateFlow(
    private val scope: CoroutineScope,
    private val processor: StakeHedgeActionProcessor
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(flow: Flow<Action>): Flow<Action> {
        // Started eagerly in scope; the transformers below receive the original flow.
        val sharedFlow: Flow<Action> = flow.shareIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            replay = 0,
        )
        // merge collects all five transformer outputs concurrently and emits their actions as they
        // arrive, with no ordering between transformers.
        return listOf(
            processor.requestStakeHedgePreviewFlowData,
            processor.disposeStakeHedgePreviewFlowData,
            processor.requestPublicMetaData,
            processor.requestOrderSubmit,
            processor.resultErrorPageOpened,
        ).map { it(flow) }.merge()
    }
}
