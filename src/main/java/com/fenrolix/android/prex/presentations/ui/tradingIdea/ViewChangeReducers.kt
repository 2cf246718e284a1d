/*
 * Pairs each action class with a suspend function that folds that action into the previous page
 * state and returns an updated copy.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea

import com.fenrolix.android.domain.domain.tradingIdea.TradingIdeaFeedLoadedState
import com.fenrolix.android.entities.tradingIdea.TradingIdeaFeedPageVO
import kotlin.reflect.KClass

object ViewChangeReducers {
    /**
     * The cast is unchecked, so this must only receive TradingIdeaFeedLoadedState; isRefreshing
     * carries over from prev.
     */
    private val reduceLoadedState: suspend (Any, TradingIdeaFeedPageVO) -> TradingIdeaFeedPageVO = { action, prev ->
        val loadedState = action as TradingIdeaFeedLoadedState
        prev.copy(tradingIdeaFeed = loadedState.tradingIdeaFeed, isLoading = loadedState.isLoading)
    }

    /**
     * Changes only isRefreshing; the feed and the loading flag carry over unchanged.
     */
    private val reducePullRefresh: suspend (Any, TradingIdeaFeedPageVO) -> TradingIdeaFeedPageVO = { action, prev ->
        prev.copy(isRefreshing = (action as ViewChange.PullRefresh).isRefresh)
    }

    /**
     * Keys are exact KClass values, so looking up a subclass's KClass matches no entry.
     */
    val changeReducers: Map<KClass<*>, suspend (Any, TradingIdeaFeedPageVO) -> TradingIdeaFeedPageVO> = mapOf(
        TradingIdeaFeedLoadedState::class to reduceLoadedState,
        ViewChange.PullRefresh::class to reducePullRefresh,
    )
}
