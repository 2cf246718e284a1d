/*
 * Holds the callbacks for items in the launch-airdrop pager. Each callback reads the current
 * LaunchAirdropsVO and either dispatches an action to the AppState store or sends an analytics
 * event. Methods that take an index look it up with getOrNull, so an index outside the list gives
 * null or does nothing.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.pager

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsAirdropStatus
import com.fenrolix.android.domain.domain.challenge.ChallengeTabCardSwipeAction
import com.fenrolix.android.domain.domain.challenge.SaveShareBannerClosedAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.kotlinUtils.datetime.epochTimeInNano
import com.fenrolix.challenge.presentation.launchAirdrop.card.CardUserAction
import com.fenrolix.challenge.presentation.launchAirdrop.card.cardUserAction as createCardUserAction
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.navigation.Page

interface ItemUserAction: StoreProvider<AppState> {
    val analyticsHelper: AnalyticsHelper
    val deviceHelper: DeviceHelper
    val vo: LaunchAirdropsVO

    fun cardUserAction(index: Int): CardUserAction? {
        // With three airdrops, index 3 gives null here, so no card action is created.
        val launchAirdrop = vo.launchAirdrops.getOrNull(index) ?: return null
        return createCardUserAction(launchAirdrop, analyticsHelper, deviceHelper)
    }

    fun onItemSwiped(index: Int) {
        // The action carries the size of the whole list, not the index. For example, swiping any
        // item among four airdrops dispatches 4.
        store.dispatch(ChallengeTabCardSwipeAction(vo.launchAirdrops.size))
    }

    fun onItemVisible(index: Int) {
        val launchAirdrop = vo.launchAirdrops.getOrNull(index) ?: return
        // Start and end times go through epochTimeInNano, and the external status goes through
        // analyticsAirdropStatus before being sent.
        analyticsHelper.sendEvent(AnalyticsEvent.AirdropClaimPageView, mapOf(
            AnalyticsEventParam.Symbol to launchAirdrop.symbol,
            AnalyticsEventParam.ChallengeStartDate to epochTimeInNano(launchAirdrop.eventStartTime),
            AnalyticsEventParam.ChallengeEndDate to epochTimeInNano(launchAirdrop.eventEndTime),
            AnalyticsEventParam.AirdropStatus to analyticsAirdropStatus(launchAirdrop.externalStatus)
        ))
    }

    fun onShareBannerClicked() {
        // This only dispatches navigation to the share page and sends no analytics event.
        store.dispatch(PageNavigateAction(Page.LaunchAirdropSharePage))
    }

    fun onShareBannerClosed() {
        // Sends the symbols of every airdrop in list order, together with the user read from the
        // store state at the moment of the call.
        store.dispatch(SaveShareBannerClosedAction(
            vo.launchAirdrops.map { it.symbol },
            store.state.user
        ))
    }
}
