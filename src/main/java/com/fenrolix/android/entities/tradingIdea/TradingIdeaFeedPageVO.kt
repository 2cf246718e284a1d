/*
 * Wraps the trading idea feed together with the page's refresh and loading flags.
 */
package com.fenrolix.android.entities.tradingIdea

data class TradingIdeaFeedPageVO(
    val tradingIdeaFeed: TradingIdeaFeedVO,
    val isRefreshing: Boolean,
    val isLoading: Boolean,

    ) {

    companion object {
        /**
         * Initial state: no feed data yet, and loading is already true.
         */
        val empty = TradingIdeaFeedPageVO(
            tradingIdeaFeed = TradingIdeaFeedVO.empty,
            isRefreshing = false,
            isLoading = true
            )
    }

}
