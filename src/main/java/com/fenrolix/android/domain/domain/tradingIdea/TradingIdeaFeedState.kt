/*
 * Sealed base of the feed states, carrying a fixed name constant.
 */
package com.fenrolix.android.domain.domain.tradingIdea

import com.fenrolix.android.kotlinRedux.State

sealed class TradingIdeaFeedState: State() {
    companion object {
        const val name = "TradingIdeaFeedState"
    }
}
