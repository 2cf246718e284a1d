/*
 * Turns the listing hub screen's user actions into store dispatches, analytics events and view
 * changes. It gets the store by delegation from the given provider and reads the current page
 * value through VOProvider, so symbol lookups and the airdrop list use whatever the data provider
 * holds at call time. The competition section's actions are built once, at construction, over the
 * same data provider.
 */
package com.fenrolix.android.prex.presentations.ui.listingHub

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.challenge.ChallengeType
import com.fenrolix.android.entities.challenge.LaunchAirdropsVO.LaunchAirdropVO
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.earn.EarnTabType
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.trade.domain.listingHub.ListingHubClickItemAction
import com.fenrolix.trade.domain.listingHub.ListingHubPullRefreshAction
import com.fenrolix.trade.domain.listingHub.RequestListingHubPublicMetadataAction
import com.fenrolix.trade.domain.listingHub.RequestListingHubTcListAction
import com.fenrolix.trade.entities.ListingHubPageVO
import com.fenrolix.trade.presentation.listingHub.competition.UserAction
import com.fenrolix.trade.presentation.listingHub.competition.competitionUserAction

class ListingHubUserAction(
    storeProvider: StoreProvider<AppState>,
    private val analyticsHelper: AnalyticsHelper,
    override val dataProvider: ViewModelDataProvider<ListingHubPageVO, ListingHubViewModelFlowHolder>
) : StoreProvider<AppState> by storeProvider,
    VOProvider<ListingHubPageVO> {
    /**
     * Uses the same data provider, typed with the socket flow holder that the competition actions
     * expect.
     */
    val competitionUserAction: UserAction = competitionUserAction(dataProvider as ViewModelDataProvider<ListingHubPageVO, ViewModelDataProvider.SocketFlowHolder>)

    fun onPageOpened() {
        store.dispatch(RequestListingHubTcListAction)
    }

    /**
     * The given source is passed on as the banner text of the refresh action.
     */
    fun pullToRefresh(refreshSource: String) {
        dataProvider.emitChange(change = ListingHubViewChanges.ChangePullRefresh(refreshing = true))

        store.dispatch(RequestListingHubPublicMetadataAction)
        store.dispatch(
            ListingHubPullRefreshAction(
                bannerText = refreshSource
            )
        )
        // The flag is cleared as soon as both dispatch calls return, and nothing here waits for
        // the requested data to arrive.
        dataProvider.emitChange(change = ListingHubViewChanges.ChangePullRefresh(refreshing = false))
    }

    fun onClickNewListingTCSymbol(
        symbolIndex: Int,
        symbol: String
    ) {
        // A symbol with no entry in the swap map is ignored, so no click action is sent for it.
        val pSwap = vo.pSwapMap[symbol] ?: return
        store.dispatch(
            ListingHubClickItemAction(
                symbol = symbol,
                listOrder = symbolIndex,
                unitPrice = pSwap.midPrice.toUsdtAmountString(),
                timeStamp = pSwap.timeStamp.timestamp
            )
        )
    }

    /**
     * Logs one event naming every airdrop symbol, joined with the default comma separator, or an
     * empty string when there are none. It then opens the Earn page on its Challenges tab,
     * filtered to launch airdrops.
     */
    fun onLaunchAirdropBannerClick() {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.NewListingAirdropSymbolClick,
            params = mapOf(
                AnalyticsEventParam.Symbol to vo.launchAirdropsVO.joinToString(
                    transform = LaunchAirdropVO::symbol
                )
            )
        )

        store.dispatch(
            PageNavigateAction(
                page = Page.EarnPage,
                param = mapOf(
                    NavigationParamKey.EarnTabType.key to EarnTabType.Challenges,
                    NavigationParamKey.ChallengeType.key to ChallengeType.LaunchAirdrop
                )
            )
        )
    }
}
