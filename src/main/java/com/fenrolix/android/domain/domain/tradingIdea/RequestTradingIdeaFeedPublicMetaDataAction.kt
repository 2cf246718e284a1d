/*
 * Singleton action that sets isLoading to true, but only on a loaded trading-idea feed.
 */
package com.fenrolix.android.domain.domain.tradingIdea

internal data object RequestTradingIdeaFeedPublicMetaDataAction: TradingIdeaFeedAction()
