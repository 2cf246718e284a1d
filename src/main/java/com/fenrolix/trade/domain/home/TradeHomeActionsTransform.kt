/*
 * Turns the incoming home action stream into one stream of resulting actions by handing the same
 * input flow to each of nineteen processor handlers and merging what they emit. Each handler
 * filters and reacts to its own actions, so adding a feature means adding its handler to this
 * list. The transform keeps no state of its own beyond the scope and processor it was built with.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

internal class TradeHomeActionsTransform(
    private val scope: CoroutineScope,
    private val processor: TradeHomeActionProcessor,
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(flow: Flow<Action>): Flow<Action> {
        // started eagerly; each processor still receives the incoming flow itself
        flow.shareIn(scope, SharingStarted.Eagerly, replay = 0)
        // The merge collects every handler's flow concurrently and forwards emissions as they
        // arrive, so no ordering holds between actions from different handlers.
        return listOf(
            processor.requestPublicFlow(flow),
            processor.requestPrivateFlow(flow),
            processor.requestPublicMetadata(flow),
            processor.requestLazyLoadingPrivateData(flow),
            processor.requestPrivateMetadata(flow),
            processor.requestStripBannerWhenDepositSucceed(flow),
            processor.clearPrivateMetadata(flow),
            processor.requestUpcomingListings(flow),
            processor.pageView(flow),
            processor.clickPSwapItem(flow),
            processor.clickFundingFeeInfo(flow),
            processor.clickPerpInfo(flow),
            processor.selectTab(flow),
            processor.clickSeeAll(flow),
            processor.clickUpcomingListingBanner(flow),
            processor.successListing(flow),
            processor.clickCategoryItem(flow),
            processor.requestFlashPositionAirdropEventJoin(flow),
            processor.requestSpecs(flow)
        ).merge()
    }
}
