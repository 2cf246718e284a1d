/*
 * Sealed base of the feed actions, and TradingIdeaFeedReducer ignores every other action type.
 */
package com.fenrolix.android.domain.domain.tradingIdea

import com.fenrolix.android.kotlinRedux.Action as ReduxAction

sealed class TradingIdeaFeedAction: ReduxAction()
