/*
 * Flow body for a swipe action that sends a card-swipe analytics event whose NumOfChallenges
 * parameter is the action's cardSize; for example, 3 cards gives NumOfChallenges=3.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.helpers.AnalyticsHelper
import kotlinx.coroutines.flow.FlowCollector

internal class ListingHubSwipeTCCardAnalytics(
    private val analyticsHelper: AnalyticsHelper,
    private val action: ListingHubSwipeTCCardAction,
) : suspend (FlowCollector<Action>) -> Unit {

    /**
     * Nothing is emitted to the collector, so this flow only causes the side effect and then
     * completes.
     */
    override suspend fun invoke(collector: FlowCollector<Action>) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.NewListingChallengeCardSwipe,
            mapOf(AnalyticsEventParam.NumOfChallenges to action.cardSize)
        )
    }
}
