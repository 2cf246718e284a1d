/*
 * Turns competition card gestures into store actions. UserAction reads the current page model
 * through vo and dispatches through store. Each click handler looks up the competition at the
 * given index in ongoingCompetitions. competitionUserAction builds an instance that delegates
 * store to its receiver and supplies the given data provider as dataProvider.
 */
package com.fenrolix.trade.presentation.listingHub.competition

import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.trade.domain.listingHub.ListingHubClickTCLearnMoreAction
import com.fenrolix.trade.domain.listingHub.ListingHubRegisterTCAction
import com.fenrolix.trade.domain.listingHub.ListingHubShowMyTCRankAction
import com.fenrolix.trade.domain.listingHub.ListingHubShowTCResultAction
import com.fenrolix.trade.domain.listingHub.ListingHubSwipeTCCardAction
import com.fenrolix.trade.entities.ListingHubPageVO
import com.fenrolix.android.kotlinRedux.Store
import com.fenrolix.core.base.ViewModelDataProvider

interface UserAction: StoreProvider<AppState>, VOProvider<ListingHubPageVO> {
    fun onPagerSwipe() {
        // The swipe action carries only the number of ongoing competitions, not which card was
        // swiped to.
        store.dispatch(ListingHubSwipeTCCardAction(vo.ongoingCompetitions.size))
    }
    fun onLearnMoreClicked(index: Int) {
        store.dispatch(
            ListingHubClickTCLearnMoreAction(
                vo.ongoingCompetitions.getOrNull(index) ?: return
            )
        )
    }
    fun onRegisterClicked(index: Int) {
        store.dispatch(
            ListingHubRegisterTCAction(
                vo.ongoingCompetitions.getOrNull(index) ?: return
            )
        )
    }
    fun onSeeResultsClicked(index: Int) {
        store.dispatch(
            ListingHubShowTCResultAction(
                vo.ongoingCompetitions.getOrNull(index) ?: return
            )
        )
    }
    fun onViewMyRankClicked(index: Int) {
        store.dispatch(
            ListingHubShowMyTCRankAction(
                vo.ongoingCompetitions.getOrNull(index) ?: return
            )
        )
    }
}

internal fun StoreProvider<AppState>.competitionUserAction(
    viewModelDataProvider: ViewModelDataProvider<ListingHubPageVO, ViewModelDataProvider.SocketFlowHolder>
): UserAction = object : UserAction, StoreProvider<AppState> by this@competitionUserAction {
    // Only dataProvider is supplied here, while store comes from the receiver by delegation.
    override val dataProvider = viewModelDataProvider

}
