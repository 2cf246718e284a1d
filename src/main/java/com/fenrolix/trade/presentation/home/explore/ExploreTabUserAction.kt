/*
 * Builds a UserAction for the explore tab that holds the given analytics helper and data provider
 * and delegates every StoreProvider member to the receiver store.
 */
package com.fenrolix.trade.presentation.home.explore

import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.trade.entities.TradeHomePageVO

fun StoreProvider<AppState>.exploreTabUserAction(
    analyticsHelper: AnalyticsHelper,
    dataProvider: ViewModelDataProvider<TradeHomePageVO, out ViewModelDataProvider.SocketFlowHolder>
): UserAction = object :
    UserAction,
    StoreProvider<AppState> by this {
    // The parameters become the overrides, so the object keeps the instances it was given.
    override val analyticsHelper: AnalyticsHelper = analyticsHelper
    override val dataProvider: ViewModelDataProvider<TradeHomePageVO, out ViewModelDataProvider.SocketFlowHolder> =
        dataProvider
}
