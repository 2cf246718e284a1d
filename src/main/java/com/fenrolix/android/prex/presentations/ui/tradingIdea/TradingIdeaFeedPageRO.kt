/*
 * Converts a trading idea feed page VO into a render object in one of two ways: one copies the
 * VO's refresh and loading flags and converts its feed, the other builds a fixed placeholder with
 * an empty feed.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea

import com.fenrolix.android.entities.tradingIdea.TradingIdeaFeedPageVO
import com.fenrolix.core.base.BasePlaceHolderRO

data class TradingIdeaFeedPageRO(
    override val showPlaceHolder: Boolean,
    val isRefreshing: Boolean,
    val isLoading: Boolean,
    val feedRO: TradingIdeaFeedRO
): BasePlaceHolderRO {
    companion object Factory : BasePlaceHolderRO.Factory<TradingIdeaFeedPageVO, TradingIdeaFeedPageRO>() {

        /**
         * The placeholder check looks only at the VO's loading flag. A VO that is refreshing but
         * not loading reports false.
         */
        override fun TradingIdeaFeedPageVO.isNeedToShowPlaceHolder(): Boolean {
            return isLoading
        }

        override fun TradingIdeaFeedPageVO.createRO()= TradingIdeaFeedPageRO(
            showPlaceHolder = false,
            isRefreshing = isRefreshing,
            isLoading = isLoading,
            feedRO = tradingIdeaFeed.toRO()
        )

        /**
         * Every field is fixed, and none is read from the VO. The result always has isLoading true
         * and isRefreshing false.
         */
        override fun TradingIdeaFeedPageVO.placeholderRO()= TradingIdeaFeedPageRO(
            showPlaceHolder = true,
            isRefreshing = false,
            isLoading = true,
            feedRO = TradingIdeaFeedRO.empty
        )
    }
}
