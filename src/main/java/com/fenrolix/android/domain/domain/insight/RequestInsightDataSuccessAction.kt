/*
 * Carries a full result; the reducer builds a new loaded state from it, discarding any prior data
 * and clearing isRefreshing.
 */
package com.fenrolix.android.domain.domain.insight

import com.fenrolix.android.entities.feed.FeedListVO
import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventItemVO
import com.fenrolix.android.entities.tradingIdea.news.MarketNewsItemVO

data class RequestInsightDataSuccessAction(
    val economicEvents: List<EconomicEventItemVO>,
    val marketNews: List<MarketNewsItemVO>,
    val feeds: FeedListVO,
) : InsightAction()
