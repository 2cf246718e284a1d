/*
 * Creates a UserAction as an anonymous object that forwards store access to the receiving
 * StoreProvider and fills the remaining members from its arguments. JvmName fixes the Java-facing
 * class name of these top-level functions to UserActionKt.
 */
@file:JvmName("UserActionKt")

package com.fenrolix.android.prex.presentations.ui.stake.hedge

import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.order.entities.stake.hedge.StakeHedgePageVO

internal fun StoreProvider<AppState>.stakeHedgeUserAction(
    viewModelDataProvider: ViewModelDataProvider<StakeHedgePageVO, StakeHedgeViewModelFlowHolder>,
    analytics: AnalyticsHelper,
    time: TimeHelper,
): UserAction = object : UserAction, StoreProvider<AppState> by this@stakeHedgeUserAction {
    override val dataProvider = viewModelDataProvider
    override val analyticsHelper = analytics
    override val timeHelper = time
}
