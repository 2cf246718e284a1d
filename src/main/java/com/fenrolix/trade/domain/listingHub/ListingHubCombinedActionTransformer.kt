/*
 * Turns one action stream into the store's effect stream by handing it to eleven processor
 * transformers and merging their outputs, so emissions from all of them interleave as they occur.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

class ListingHubCombinedActionTransformer(
    private val scope: CoroutineScope,
    private val processor: ListingHubActionProcessor,
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(flow: Flow<Action>): Flow<Action> {
        val sharedFlow = flow.shareIn(scope, SharingStarted.Eagerly)

        val transfomers = listOf(
            processor.requestPublicFlow,
            processor.requestPublicMetadata,
            processor.requestListingHubTcList,
            processor.clickPSwapItem,
            processor.requestRegisterNewListingTC,
            processor.showMyTcRank,
            processor.showTcResults,
            processor.clickTCLearnMore,
            processor.pageView,
            processor.pullRefresh,
            processor.swipeTCCard,
        )

        // Each transformer is given the incoming flow, so each one collects it on its own.
        val targets = transfomers.map { it(flow) }

        // merge collects every target concurrently, and the result completes only once all of them
        // have completed.
        return targets.merge()
    }
}
