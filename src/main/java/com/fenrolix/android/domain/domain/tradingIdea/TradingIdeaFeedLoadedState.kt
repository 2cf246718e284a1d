/*
 * Feed state created by Init, whose defaults mean an empty feed that is still loading until a
 * response arrives.
 */
package com.fenrolix.android.domain.domain.tradingIdea

import com.fenrolix.android.entities.tradingIdea.TradingIdeaFeedVO

internal data class TradingIdeaFeedLoadedState(
    val tradingIdeaFeed: TradingIdeaFeedVO = TradingIdeaFeedVO.empty,
    val isLoading: Boolean = true,
): TradingIdeaFeedState()
