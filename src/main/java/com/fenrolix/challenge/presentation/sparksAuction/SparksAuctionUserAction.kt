/*
 * Turns taps and timer ticks on the sparks auction screen into analytics events and store
 * dispatches. Implementers supply the auction, user points, user and helpers, and each default
 * method reads them at call time. The bid handler acts only on the first listed auction and checks
 * login, then eligibility, before it navigates with the user points and auction serialized to JSON
 * as page parameters.
 */
package com.fenrolix.challenge.presentation.sparksAuction

import com.fenrolix.analytics.AnalyticsElementType
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.challenge.RequestUpdateSparksAuctionsAction
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.auth.UserPointVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.challenge.AuctionVO
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey

interface SparksAuctionUserAction : StoreProvider<AppState> {
    val vo : AuctionVO
    val userPoint: UserPointVO
    val user: UserVO
    val analyticsHelper: AnalyticsHelper
    val deviceHelper: DeviceHelper

    /**
     * Logs the current point balance, then opens the web page with parameters built from the
     * device helper.
     */
    fun onAvailableTotalSparksClick() {
        analyticsHelper.sendEvent(
            AnalyticsEvent.AvailableSparksClick,
            mapOf(AnalyticsEventParam.NumSparks to userPoint.points)
        )
        val params = NavigationParamKey.userPointsWebViewParamKeys(
            deviceHelper = deviceHelper
        )
        this.store.dispatch(PageNavigateAction(Page.WebPage, params))
    }

    fun onPeriodicRefresh() {
        this.store.dispatch(RequestUpdateSparksAuctionsAction)
    }

    /**
     * Analytics fire before the login and eligibility checks, so a click is logged even when it
     * ends at the login dialog or the unavailable notice.
     */
    fun onPlaceBidButtonClick() {
        // With no auctions in the list, nothing is logged or dispatched.
        val auction = this.vo.auctions.firstOrNull() ?: return
        // A zero own bid is logged as a place-bid click; any other amount is logged as an
        // increase-bid click, which also carries the current bid.
        if (auction.myBidAmount.isZero) {
            analyticsHelper.sendEvent(
                AnalyticsEvent.PlaceBidClick,
                mapOf(
                    AnalyticsEventParam.HighestBid to auction.topBidder.amount,
                    AnalyticsEventParam.AvailableSparks to userPoint.points,
                    AnalyticsEventParam.ElementType to AnalyticsElementType.Button.toAnalyticsTitle()
                )
            )
        } else {
            analyticsHelper.sendEvent(
                AnalyticsEvent.IncreaseBidClick,
                mapOf(
                    AnalyticsEventParam.HighestBid to auction.topBidder.amount,
                    AnalyticsEventParam.AvailableSparks to userPoint.points,
                    AnalyticsEventParam.CurrentBid to auction.myBidAmount
                )
            )
        }
        // An empty user is sent to the login dialog and never reaches the eligibility check.
        if (this.user.isEmpty) {
            this.store.dispatch(PageNavigateAction(Page.LoginDialog))
            return
        }
        if (!this.vo.isAttendEligible) {
            this.store.dispatch(
                ShowOneBtnSimpleDialogAction(
                    title = "Bidding unavailable",
                    content = "Bidding is unavailable due to customer protection measures.",
                    okBtnText = "Close"
                    )
            )
            return
        }
        // Both values are passed as JSON strings serialized at the moment of this click.
        val params = mapOf(
            NavigationParamKey.UserPoints.key to gson.toJson(userPoint),
            NavigationParamKey.SparksAuction.key to gson.toJson(auction)
        )
        this.store.dispatch(PageNavigateAction(Page.BidSparksPage, params))
    }

    /**
     * Looks up the auction by id among past auctions only; an unknown id returns without logging
     * or navigating.
     */
    fun onViewAuctionResultsButtonClick(id: String) {
        val auction = vo.getPastAuctions().firstOrNull { it.id == id } ?: return
        val winner = auction.topBidder
        analyticsHelper.sendEvent(
            AnalyticsEvent.AuctionResultsClick,
            mapOf(
                AnalyticsEventParam.UserName to winner.nickname,
                AnalyticsEventParam.HighestBid to winner.amount,
                AnalyticsEventParam.CurrentBid to auction.myBidAmount
            )
        )
        val params = mapOf(NavigationParamKey.SparksAuction.key to gson.toJson (auction))
        this.store.dispatch(PageNavigateAction(Page.PastAuctionDetailPage, params))
    }
}
