/*
 * Singleton action that starts a fresh, empty TradingIdeaFeedLoadedState that is still loading.
 */
package com.fenrolix.android.domain.domain.tradingIdea

internal data object TradingIdeaFeedInitAction: TradingIdeaFeedAction()
