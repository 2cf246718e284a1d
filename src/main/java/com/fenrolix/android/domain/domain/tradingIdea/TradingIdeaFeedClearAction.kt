/*
 * Singleton action that resets the feed to TradingIdeaFeedInitState.
 */
package com.fenrolix.android.domain.domain.tradingIdea

internal data object  TradingIdeaFeedClearAction: TradingIdeaFeedAction()
