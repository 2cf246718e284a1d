/*
 * Singleton feed state with no data, which the reducer's update helper leaves untouched.
 */
package com.fenrolix.android.domain.domain.tradingIdea

internal object TradingIdeaFeedInitState: TradingIdeaFeedState()
