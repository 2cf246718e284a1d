package com.fenrolix.android.prex.presentations.ui.tradingIdea

import com.fenrolix.android.entities.tradingIdea.TradingIdeaFeedPageVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper

fun StoreProvider<AppState>.tradingIdeaFeedUserAction(
    dataProvider: ViewModelDataProvider<TradingIdeaFeedPageVO, ViewModelDataProvider.EmptySocketFlowHolder>,
    analyticsHelper: AnalyticsHelper,
): UserAction {
    // The returned object forwards every StoreProvider member to the receiver, so actions use that
    // store; only the two properties are supplied here.
    return object : UserAction, StoreProvider<AppState> by this {
        override val dataProvider = dataProvider
        override val analyticsHelper = analyticsHelper
    }
}
