/*
 * Action carrying a fetched feed, which the reducer stores while clearing isLoading.
 */
package com.fenrolix.android.domain.domain.tradingIdea

import com.fenrolix.android.entities.tradingIdea.TradingIdeaFeedVO

internal data class ResponseTradingIdeaFeedPublicDataMetaAction(
    val tradingIdeaFeed: TradingIdeaFeedVO
): TradingIdeaFeedAction()
