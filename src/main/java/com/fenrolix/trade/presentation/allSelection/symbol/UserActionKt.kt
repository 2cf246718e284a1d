/*
 * Builds a UserAction for the symbol-list tab whose store access is delegated to the receiving
 * StoreProvider, while the given analytics helper and data provider back the interface's default
 * handlers.
 */
@file:JvmName("UserActionKt")

package com.fenrolix.trade.presentation.allSelection.symbol

import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.trade.entities.AllSelectionsPageVO

fun StoreProvider<AppState>.symbolListTabUserAction(
    analyticsHelper: AnalyticsHelper,
    dataProvider: ViewModelDataProvider<AllSelectionsPageVO, out ViewModelDataProvider.SocketFlowHolder>,
): UserAction {
    return object : UserAction, StoreProvider<AppState> by this {
        override val analyticsHelper: AnalyticsHelper = analyticsHelper
        override val dataProvider: ViewModelDataProvider<AllSelectionsPageVO, out ViewModelDataProvider.SocketFlowHolder> = dataProvider
    }
}
