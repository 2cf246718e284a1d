/*
 * Builds the success action for a position feed request from three concurrent fetches: instrument,
 * feed page and A/B test data. The instrument is copied into the feed and into each item and
 * position card. Only the landing flag is taken from the A/B test result.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.entities.feed.SocialFeedVO
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<RequestPositionFeedSuccessAction>.requestPositionFeedSuccess(
    scope: CoroutineScope,
    processor: FeedActionProcessor,
    action: RequestPositionFeedAction
) = with(ActionFlowCollector(this, scope)) {

    // All three calls start before any await, so the requests run at the same time.
    val instrumentDeferred = async { requestPositionFeedInstrument(processor, action) }
    val abTestDeferred = async { requestPositionFeedAbTest(processor) }
    val positionFeedDeferred = async { requestPositionFeedPositionFeeds(processor, action) }

    val instrument = instrumentDeferred.await()
    val positionFeeds = positionFeedDeferred.await()
    val feedItems = positionFeeds.feedItems.map {
        it.copy(
            symbol = action.symbol,
            instrument = instrument,
            positionCard = when (val p = it.positionCard) {
                null -> null
                is SocialFeedVO.PositionCard.Closed -> p.copy(instrument = instrument)
                is SocialFeedVO.PositionCard.Hold -> p.copy(instrument = instrument)
                is SocialFeedVO.PositionCard.Open -> p.copy(instrument = instrument)
            }
        )
    }
    val socialFeed = positionFeeds.copy(
        instrument = instrument,
        feedItems = feedItems
    )

    // This is awaited last, so its delay only matters if it outlasts the other two fetches.
    val abTest = abTestDeferred.await()

    emit(
        RequestPositionFeedSuccessAction(
            positionFeed = socialFeed,
            instrument = instrument,
            topTraderOpenPositionLanding = abTest.topTraderOpenPositionLanding
        )
    )
}
