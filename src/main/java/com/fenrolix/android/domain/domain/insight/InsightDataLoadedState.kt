/*
 * State after a successful data request, holding events, news and feeds; isRefreshing marks a
 * repeat request still pending over shown data.
 */
package com.fenrolix.android.domain.domain.insight

import com.fenrolix.android.entities.feed.FeedListVO
import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventItemVO
import com.fenrolix.android.entities.tradingIdea.news.MarketNewsItemVO

data class InsightDataLoadedState(
    val isRefreshing: Boolean,
    val economicEvents: List<EconomicEventItemVO>,
    val marketNews: List<MarketNewsItemVO>,
    val feeds: FeedListVO,
) : InsightState()
