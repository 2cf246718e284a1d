/*
 * Returns an OrderResultUserAction whose store access goes to the receiving StoreProvider and
 * whose data provider and analytics helper are the passed arguments.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge

import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.order.entities.stake.hedge.StakeHedgePageVO

fun StoreProvider<AppState>.stakeHedgeOrderResultUserAction(
    dataProvider: ViewModelDataProvider<StakeHedgePageVO, StakeHedgeViewModelFlowHolder>,
    analyticsHelper: AnalyticsHelper,
): OrderResultUserAction {
    // Kotlin class delegation forwards every StoreProvider member to the receiver, so the returned
    // object reads and dispatches through the caller's store, not a new one.
    return object : OrderResultUserAction, StoreProvider<AppState> by this {
        override val dataProvider: ViewModelDataProvider<StakeHedgePageVO, StakeHedgeViewModelFlowHolder> = dataProvider

        override val analyticsHelper: AnalyticsHelper = analyticsHelper
    }
}
