package com.fenrolix.trade.presentation.listingHub.competition

import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.trade.entities.ListingHubPageVO

/**
 * Builds a UserAction that hands every StoreProvider member on to this receiver by delegation and
 * supplies only dataProvider itself.
 */
internal fun StoreProvider<AppState>.competitionUserAction(
    viewModelDataProvider: ViewModelDataProvider<ListingHubPageVO, ViewModelDataProvider.SocketFlowHolder>
): UserAction = object : UserAction, StoreProvider<AppState> by this@competitionUserAction {
    override val dataProvider = viewModelDataProvider

}
