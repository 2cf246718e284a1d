/*
 * Turns taps, scrolls and refreshes on the trade home explore tab into analytics events and store
 * actions. Implementors supply the store, the current TradeHomePageVO through vo, and an
 * analyticsHelper. Most handlers read the current vo snapshot, send an event, then dispatch a
 * navigation or domain action; a few dispatch first and send the event afterwards. Carousel taps
 * are resolved by index against a list in vo and all go through the private onClickItem, which
 * shares one event shape and one dispatchLoginWaitingAction call. Handlers that store a
 * price-change time frame fill the spot or the perpetual slot according to the selected product
 * type tab.
 */
package com.fenrolix.trade.presentation.home.explore

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.domain.common.ext.dispatchLoginWaitingAction
import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.android.domain.domain.global.OpenBrowserAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.auth.UserABTestDataVO
import com.fenrolix.android.entities.common.utils.currencyToPerpetualSymbol
import com.fenrolix.android.entities.isPerpetualSwap
import com.fenrolix.android.entities.isSpot
import com.fenrolix.android.entities.order.OrderFormStartType
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.android.entities.trade.analyticsParam
import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.android.entities.weeklyLeaderboard.LeagueType
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.trade.domain.home.RequestTradeHomePrivateMetadataAction
import com.fenrolix.trade.domain.home.RequestTradeHomePublicMetadataAction
import com.fenrolix.trade.domain.home.RequestTradeHomeUpcomingListingAction
import com.fenrolix.trade.domain.home.TradeHomeClickCarouselInfoAction
import com.fenrolix.trade.domain.home.TradeHomeClickCategoryAction
import com.fenrolix.trade.domain.home.TradeHomeClickFundingFeeInfoAction
import com.fenrolix.trade.domain.home.TradeHomeClickItemAction
import com.fenrolix.trade.domain.home.TradeHomeClickListTabItemAction
import com.fenrolix.trade.domain.home.TradeHomeClickPerpInfoAction
import com.fenrolix.trade.domain.home.TradeHomeClickSeeAllAction
import com.fenrolix.trade.domain.home.TradeHomeClickUpcomingListingAction
import com.fenrolix.trade.domain.home.TradeHomeRequestFlashPositionAirdropEventJoinAction
import com.fenrolix.trade.entities.SymbolListItemVO
import com.fenrolix.trade.entities.TradeHomePageVO
import com.fenrolix.trade.entities.TradeSortingOrderVO
import com.fenrolix.trade.entities.TradeSortingTypeVO
import com.fenrolix.trade.presentation.component.topTradersPositions.TopTradersPositionsRO
import com.fenrolix.trade.presentation.home.ViewChange

/**
 * Holds no state of its own: every handler reads vo and store.state at call time, so results
 * follow whatever snapshot the implementor exposes at that moment.
 */
interface UserAction : StoreProvider<AppState>, VOProvider<TradeHomePageVO> {

    fun onFavoriteItemClicked(index: Int) {
        // getOrNull makes a stale or out-of-range index (e.g. index 5 on a 3-item list) a silent
        // no-op: no event and no navigation.
        val symbolListItemVO = vo.carouselVO.favorites.getOrNull(index) ?: return
        // The attribution carries the index, so the order flow can tell which slot of this
        // carousel was tapped.
        onClickItem(
            selectionType = SelectionType.Favorites,
            index = index,
            itemVO = symbolListItemVO,
            orderAttributionType = OrderAttributionType.CAROUSEL_FAVORITES(index),
        )
    }

    fun onNewListingItemClicked(index: Int) {
        // Same index guard as the favorites handler, applied to the new listings list.
        val symbolListItemVO = vo.carouselVO.newListings.getOrNull(index) ?: return
        onClickItem(
            selectionType = SelectionType.NewListings,
            index = index,
            itemVO = symbolListItemVO,
            orderAttributionType = OrderAttributionType.CAROUSEL_NEW_LISTINGS(index),
        )
    }

    fun onTopMoverItemClicked(index: Int) {
        // Items come from topMovers; onClickItem adds a TimeInterval parameter only for this
        // selection type.
        val symbolListItemVO = vo.carouselVO.topMovers.getOrNull(index) ?: return
        onClickItem(
            selectionType = SelectionType.TopMovers,
            index = index,
            itemVO = symbolListItemVO,
            orderAttributionType = OrderAttributionType.CAROUSEL_TOP_MOVERS(index),
        )
    }

    fun onFrequentTradeItemClicked(index: Int) {
        // Same index guard, applied to the frequently traded list.
        val symbolListItemVO = vo.carouselVO.frequentlyTraded.getOrNull(index) ?: return
        onClickItem(
            selectionType = SelectionType.FrequentlyTraded,
            index = index,
            itemVO = symbolListItemVO,
            orderAttributionType = OrderAttributionType.CAROUSEL_FREQUENT_TRADES(index),
        )
    }

    fun onHighVolumeItemClicked(index: Int) {
        // The HighVolume selection type reads its items from the mostTraded list in vo.
        val symbolListItemVO = vo.carouselVO.mostTraded.getOrNull(index) ?: return
        onClickItem(
            selectionType = SelectionType.HighVolume,
            index = index,
            itemVO = symbolListItemVO,
            orderAttributionType = OrderAttributionType.CAROUSEL_HIGH_VOLUME(index),
        )
    }

    fun onHotTradingPairItemClicked(index: Int) {
        // Same index guard, applied to the hot trading pairs list.
        val symbolListItemVO = vo.carouselVO.hotTradingPairs.getOrNull(index) ?: return
        onClickItem(
            selectionType = SelectionType.HotTradingPairs,
            index = index,
            itemVO = symbolListItemVO,
            orderAttributionType = OrderAttributionType.CAROUSEL_HOT_TRADING_PAIRS(index),
        )
    }
    fun onHighFundingRateItemClicked(index: Int) {
        // Same index guard, applied to the high funding rates list.
        val symbolListItemVO = vo.carouselVO.highFundingRates.getOrNull(index) ?: return
        onClickItem(
            selectionType = SelectionType.HighFundingRates,
            index = index,
            itemVO = symbolListItemVO,
            orderAttributionType = OrderAttributionType.CAROUSEL_HIGH_FUNDING_RATES(index),
        )
    }

    fun onTrendingListPSwapTabClicked(index: Int) {
        // The index is matched by position against the enum's declaration order, so reordering
        // TrendingListSectionSubTab entries changes which tab a given index selects; an index past
        // the last entry returns without any effect.
        val tab = TradeHomePageVO.TrendingListSectionSubTab.entries.getOrNull(index) ?: return
        // The event is sent before the dispatch and reports the tab by its enum name together with
        // the current product type.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.TrendingListTypeClick,
            params = mapOf(
                AnalyticsEventParam.TradeType to vo.selectedProductTypeTab.productType.analyticsType(),
                AnalyticsEventParam.ListType to tab.name,
            ),
        )
        store.dispatch(
            TradeHomeClickListTabItemAction(tab = tab),
        )
    }

    fun onClickTrendingListSubTabCategory(index: Int, category: String) {
        // Looks the category up by name rather than by index; the first category with a matching
        // name wins, and an unknown name returns without sending or dispatching anything.
        val subTabCategoryVO = vo.listVO.categories.firstOrNull { it.name == category } ?: return
        val marketType = vo.selectedProductTypeTab.productType.analyticsType()
        // Analytics for category taps travel inside the action itself, unlike the symbol handler
        // below, which calls analyticsHelper directly. index is only reported as the list order.
        store.dispatch(
            TradeHomeClickCategoryAction(
                category = subTabCategoryVO,
                tradeType = marketType,
                eventLocation = "market_tab",
                listOrderIndex = index,
                priceChangePct24h = subTabCategoryVO.avgPriceChangePct24h.analyticsDoubleNumber(),
                volumeUSDT = subTabCategoryVO.volume24h.analyticsDoubleNumber(),
            )
        )
    }

    fun onClickTrendingListSubTabSymbol(index: Int, symbol: String) {
        // The lookup may yield null; the handler does not stop in that case. The event is still
        // sent with null price, timestamp and position fields, and the dispatch still happens.
        val symbolListItemVO = vo[symbol]
        // PositionHold becomes null rather than false when the symbol is missing from vo, because
        // the comparison sits inside a safe-call let.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.TradeCryptoClick,
            params = mapOf(
                AnalyticsEventParam.Symbol to symbol,
                AnalyticsEventParam.CarouselType to "trending_list",
                AnalyticsEventParam.ListOrder to index,
                AnalyticsEventParam.UnitPrice to symbolListItemVO?.midPrice.analyticsDoubleNumber(),
                AnalyticsEventParam.BookMarkedTs to symbolListItemVO?.timeStamp,
                AnalyticsEventParam.PositionHold to (symbolListItemVO?.let { it.positionCount > 0 }),
                AnalyticsEventParam.NumOpenPositions to symbolListItemVO?.positionCount,
                AnalyticsEventParam.NumPendingPositions to symbolListItemVO?.positionCount,
            ),
        )
        // The symbol string from the caller is used even if vo has no item for it. Attribution is
        // CAROUSEL_TRENDING_LIST with the tapped index.
        store.dispatchLoginWaitingAction(
            action = TradeHomeClickItemAction(
                symbol,
                OrderAttributionType.CAROUSEL_TRENDING_LIST(index),
            ),
        )
    }

    /**
     * Spot uses the holdings list and holdings attribution. Every other product type, not only
     * perpetual swaps, falls into the open positions branch.
     */
    fun onOpenPositionItemClicked(index: Int) {
        if (vo.selectedProductTypeTab.productType.isSpot()) {
            // An index beyond the holdings list returns silently, like the carousel handlers.
            val spotPositionVO = vo.carouselVO.openHoldings.getOrNull(index) ?: return
            onClickItem(
                selectionType = SelectionType.OpenHoldings,
                index = index,
                itemVO = spotPositionVO,
                orderAttributionType = OrderAttributionType.CAROUSEL_YOUR_HOLDINGS(index),
            )
        } else {
            // An index beyond the positions list returns silently.
            val symbolListItemVO = vo.carouselVO.openPositions.getOrNull(index) ?: return
            onClickItem(
                selectionType = SelectionType.OpenPositions,
                index = index,
                itemVO = symbolListItemVO,
                orderAttributionType = OrderAttributionType.CAROUSEL_YOUR_OPEN_POSITIONS(index),
            )
        }
    }

    /**
     * Sends no analytics of its own; it forwards the selection and the current product type so the
     * action can scope the full list.
     */
    fun onSeeAllButtonClicked(selectionType: SelectionType) {
        store.dispatch(
            action = TradeHomeClickSeeAllAction(
                selections = selectionType,
                productType = vo.selectedProductTypeTab.productType,
            )
        )
    }

    /**
     * Shared by every carousel handler, so any change to the event parameters or the navigation
     * action affects all carousels at once. The caller must have already resolved itemVO from the
     * list matching selectionType.
     */
    private fun onClickItem(
        selectionType: SelectionType,
        index: Int,
        itemVO: SymbolListItemVO,
        orderAttributionType: OrderAttributionType,
    ) {
        // The event is sent before navigation is dispatched. The item's positionCount feeds three
        // parameters: a boolean for count > 0, plus two counts.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.TradeCryptoClick,
            params = mapOf(
                AnalyticsEventParam.Symbol to itemVO.symbol,
                AnalyticsEventParam.CarouselType to selectionType.analyticsParam,
                AnalyticsEventParam.ListOrder to index,
                AnalyticsEventParam.UnitPrice to itemVO.midPrice.analyticsDoubleNumber(),
                AnalyticsEventParam.BookMarkedTs to itemVO.timeStamp,
                AnalyticsEventParam.PositionHold to (itemVO.positionCount > 0),
                AnalyticsEventParam.NumOpenPositions to itemVO.positionCount,
                AnalyticsEventParam.NumPendingPositions to itemVO.positionCount,
                AnalyticsEventParam.TimeInterval to if (selectionType == SelectionType.TopMovers) {
                    // Reads the time frame stored for the active product type. If the map has no
                    // entry for that type, the parameter is null; for example, Spot with only a
                    // perpetual entry stored gives null.
                    vo.selectedPriceChangeTimeFrameMap[vo.selectedProductTypeTab.productType]?.toAnalyticsParam()
                } else {
                    // Every selection type other than TopMovers reports no interval.
                    null
                },
            ),
        )
        // Carousel item taps use dispatchLoginWaitingAction rather than plain dispatch, like the
        // other order-page entry points in this interface.
        store.dispatchLoginWaitingAction(
            action = TradeHomeClickItemAction(
                symbol = itemVO.symbol,
                orderAttributionType = orderAttributionType,
            ),
        )
    }

    fun onCarouselInfoClicked() {
        // TradeHomeClickCarouselInfoAction is dispatched as an object with no parameters; the
        // handler adds no analytics.
        store.dispatch(
            action = TradeHomeClickCarouselInfoAction,
        )
    }

    fun onPerpetualInfoClicked() {
        // TradeHomeClickPerpInfoAction is an object action with no parameters.
        store.dispatch(
            action = TradeHomeClickPerpInfoAction,
        )
    }

    fun onFundingFeeLearnMoreClicked() {
        // TradeHomeClickFundingFeeInfoAction is an object action with no parameters.
        store.dispatch(
            action = TradeHomeClickFundingFeeInfoAction,
        )
    }

    fun refreshExploreTab() {
        // The refreshing flag is raised before any request action is dispatched.
        dataProvider.emitChange(ViewChange.ChangeRefreshing(true))
        // Public metadata is requested only for the currently selected product type, not for every
        // tab.
        store.dispatch(
            action = RequestTradeHomePublicMetadataAction(
                productType = vo.selectedProductTypeTab.productType,
            ),
        )
        // Private metadata needs the user from state, so it is requested only for a logged-in
        // user; a guest refresh skips it.
        if (store.state.isLoggedIn) {
            store.dispatch(
                action = RequestTradeHomePrivateMetadataAction(user = store.state.user),
            )
        }
        // Upcoming listings are requested on every refresh, whether or not the user is logged in.
        store.dispatch(RequestTradeHomeUpcomingListingAction)
        // The flag is lowered as soon as the dispatch calls return, so it covers only those calls
        // and not any later completion of the requests they start.
        dataProvider.emitChange(ViewChange.ChangeRefreshing(false))
    }

    fun onExploreTabScrollStarted() {
        // The scrolling flag is only emitted to dataProvider; nothing is dispatched to the store.
        dataProvider.emitChange(ViewChange.ChangeScrolling(true))
    }

    fun onExploreTabScrollFinished() {
        // Lowers the scrolling flag that onExploreTabScrollStarted raised.
        dataProvider.emitChange(ViewChange.ChangeScrolling(false))
    }

    fun onClickUpcomingListingBanner(bannerText: String) {
        // If there is no banner, or the banner has no symbol, the tap does nothing. bannerText
        // comes from the caller, not from vo.
        vo.upcomingListingBannerVO?.symbol?.also {
            store.dispatch(
                action = TradeHomeClickUpcomingListingAction(
                    symbol = it,
                    bannerText = bannerText,
                )
            )
        }
    }

    /**
     * Implementors must provide this helper; every analytics event in this interface goes through
     * it.
     */
    val analyticsHelper: AnalyticsHelper

    fun onDownMarketTrendClicked() {
        // Both up and down counts come from the 1h trend, whichever arrow was tapped.
        val selectedSortedSymbolsMarketTrend1h = vo.selectedSortedSymbolsVO.marketTrend1h
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.MarketTrendClick,
            params = mapOf(
                AnalyticsEventParam.ClickedMarketTrend to "down",
                AnalyticsEventParam.DownCoinCount to selectedSortedSymbolsMarketTrend1h.down,
                AnalyticsEventParam.UpCoinCount to selectedSortedSymbolsMarketTrend1h.up,
            )
        )
        // Stores One hour as the preferred time frame only in the slot for the current product
        // type; takeIf leaves the other slot null. If the type is neither spot nor perpetual swap,
        // both slots are null.
        store.dispatch(
            UpdateDeviceSpecificUserDataAction(
                userId = store.state.user.userId,
                selectedPriceChangeTimeFrameInPerp = PriceChangeTimeFrame.OneHour.takeIf { vo.selectedProductTypeTab.productType.isPerpetualSwap() },
                selectedPriceChangeTimeFrameInSpot = PriceChangeTimeFrame.OneHour.takeIf { vo.selectedProductTypeTab.productType.isSpot() }
            ),
        )
        // The preference is dispatched before navigation. Ascending order by 1h price change puts
        // the largest fallers first; e.g. -8% is listed before +3%.
        store.dispatch(
            PageNavigateAction(
                page = Page.AllSelectionsPage,
                param = mapOf(
                    NavigationParamKey.AllSelectionsProductType.key to vo.selectedProductTypeTab.productType,
                    NavigationParamKey.AllSelectionsSelectedCategory.key to SelectionType.TopMovers,
                    NavigationParamKey.AllSelectionsSelectedSortingType.key to TradeSortingTypeVO.PriceChange1H,
                    NavigationParamKey.AllSelectionsSelectedSortingOrder.key to TradeSortingOrderVO.Asc,
                    NavigationParamKey.AllSelectionsSelectedTimeFrameInTopMovers.key to PriceChangeTimeFrame.OneHour,
                ),
            ),
        )
    }

    fun onUpMarketTrendClicked() {
        // Mirrors onDownMarketTrendClicked, reporting "up" as the clicked trend.
        val selectedSortedSymbolsMarketTrend1h = vo.selectedSortedSymbolsVO.marketTrend1h
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.MarketTrendClick,
            params = mapOf(
                AnalyticsEventParam.ClickedMarketTrend to "up",
                AnalyticsEventParam.DownCoinCount to selectedSortedSymbolsMarketTrend1h.down,
                AnalyticsEventParam.UpCoinCount to selectedSortedSymbolsMarketTrend1h.up,
            )
        )
        // store.run lets state and dispatch be used without the store prefix; the steps are the
        // same as in the down handler.
        store.run {
            dispatch(
                UpdateDeviceSpecificUserDataAction(
                    userId = state.user.userId,
                    selectedPriceChangeTimeFrameInPerp = PriceChangeTimeFrame.OneHour.takeIf { vo.selectedProductTypeTab.productType.isPerpetualSwap() },
                    selectedPriceChangeTimeFrameInSpot = PriceChangeTimeFrame.OneHour.takeIf { vo.selectedProductTypeTab.productType.isSpot() }
                ),
            )
            // The only difference from the down handler is Desc order, which puts the largest
            // gainers first.
            dispatch(
                PageNavigateAction(
                    page = Page.AllSelectionsPage,
                    param = mapOf(
                        NavigationParamKey.AllSelectionsProductType.key to vo.selectedProductTypeTab.productType,
                        NavigationParamKey.AllSelectionsSelectedCategory.key to SelectionType.TopMovers,
                        NavigationParamKey.AllSelectionsSelectedSortingType.key to TradeSortingTypeVO.PriceChange1H,
                        NavigationParamKey.AllSelectionsSelectedSortingOrder.key to TradeSortingOrderVO.Desc,
                        NavigationParamKey.AllSelectionsSelectedTimeFrameInTopMovers.key to PriceChangeTimeFrame.OneHour,
                    ),
                ),
            )
        }
    }

    fun viewFomoRollingBanner() {
        // This is a view event only; nothing is dispatched.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.PnlBannerView,
            params = mapOf(
                AnalyticsEventParam.EventLocation to "market_tab",
            ),
        )
    }

    fun clickFomoRollingBanner(index: Int) {
        // An index outside the winners list returns before any event is sent.
        val winner = vo.winnersVO.winners.getOrNull(index) ?: return
        // The winner's side is converted with orderSide() before analytics() is applied.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.PnlBannerClick,
            params = mapOf(
                AnalyticsEventParam.Symbol to winner.symbol,
                AnalyticsEventParam.Side to winner.side.orderSide().analytics(),
                AnalyticsEventParam.RealizedPnL to winner.pnl,
                AnalyticsEventParam.EventLocation to "market_tab",
            ),
        )
        // Opens the order page for the winner's symbol through dispatchLoginWaitingAction, with
        // the banner index in the attribution.
        store.dispatchLoginWaitingAction(
            action = PageNavigateAction(
                page = Page.OrderPage,
                param = mapOf(
                    NavigationParamKey.Symbol.key to winner.symbol,
                    NavigationParamKey.OrderAttributionType.key to OrderAttributionType.CAROUSEL_RECENT_TOP_GAINERS(index),
                )
            )
        )
    }

    fun onViewTradingIdeaFeedSection() {
        // MarketNewsCarouselView is sent with no parameters and nothing is dispatched.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.MarketNewsCarouselView,
        )
    }

    fun onTradingIdeaFeedSeeAllButtonClick() {
        // The event is sent before navigating to the feed page.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.SeeAllMarketNewsClick,
            params = mapOf(
                AnalyticsEventParam.EventLocation to "market_tab",
            ),
        )
        // The feed page is opened with plain dispatch and no parameters, so no login gate is
        // applied here.
        store.dispatch(
            action = PageNavigateAction(
                page = Page.TradingIdeaFeedPage,
            ),
        )
    }

    fun onMarketNewsItemSourceLinkClick(sourceLink: String) {
        // The link is passed through unchanged, with no analytics and no login check.
        store.dispatch(
            action = OpenBrowserAction(
                url = sourceLink,
            ),
        )
    }

    fun onMarketNewsItemTradeButtonClick(index: Int, title: String, symbol: String) {
        // title and symbol are reported exactly as the caller passes them; nothing is looked up in
        // vo.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.MarketNewsTradeClick,
            params = mapOf(
                AnalyticsEventParam.NewsTitle to title,
                AnalyticsEventParam.Symbol to symbol,
                AnalyticsEventParam.EventLocation to "market_tab",
            ),
        )
        // Opens the order page for the news symbol through dispatchLoginWaitingAction, with
        // CAROUSEL_NEWS carrying the item index.
        store.dispatchLoginWaitingAction(
            action = PageNavigateAction(
                page = Page.OrderPage,
                param = mapOf(
                    NavigationParamKey.Symbol.key to symbol,
                    NavigationParamKey.OrderAttributionType.key to OrderAttributionType.CAROUSEL_NEWS(index),
                )
            )
        )
    }

    // Returns true when the user is logged in; otherwise opens the login dialog.
    fun onEconomicEventItemOrderClick(title: String, timestamp: String): Boolean {
        // The event is sent whether or not the user is logged in.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.ScheduleOrderClick,
            params = mapOf(
                AnalyticsEventParam.EventName to title,
                AnalyticsEventParam.EventTs to timestamp,
                AnalyticsEventParam.EventLocation to "market_tab",
            ),
        )
        return if (store.state.isLoggedIn) {
            // Returning true leaves the next step to the caller; no action is dispatched on this
            // path.
            true
        } else {
            // A guest gets the login dialog through plain dispatch.
            store.dispatch(
                action = PageNavigateAction(
                    page = Page.LoginDialog,
                ),
            )
            // Returning false tells the caller that the login dialog was opened instead.
            false
        }
    }

    fun onEconomicEventItemConfirmClick(
        index: Int,
        symbol: String,
        title: String,
        timestamp: String
    ) {
        // Unlike the order click event, this one has no EventLocation parameter.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.ContinueToScheduleOrderClick,
            params = mapOf(
                AnalyticsEventParam.EventName to title,
                AnalyticsEventParam.EventTs to timestamp,
            ),
        )
        // Opens the order form preset to TRIGGER_TIME_ORDER, passing the caller's timestamp string
        // unchanged as the start trigger timestamp.
        store.dispatchLoginWaitingAction(
            action = PageNavigateAction(
                page = Page.OrderPage,
                param = mapOf(
                    NavigationParamKey.Symbol.key to symbol,
                    NavigationParamKey.OrderFormStartType.key to OrderFormStartType.TRIGGER_TIME_ORDER,
                    NavigationParamKey.StartTriggerTimestamp.key to timestamp,
                    NavigationParamKey.OrderAttributionType.key to OrderAttributionType.CAROUSEL_ECONOMIC_EVENTS(index),
                ),
            ),
        )
    }

    fun onClickLearnMoreTopTradersOpenPosition() {
        // Navigation is dispatched before both events. The leaderboard is opened on the weekly
        // interval.
        store.dispatchLoginWaitingAction(
            action = PageNavigateAction(
                page = Page.WeeklyLeaderboardPage,
                param = mapOf(
                    NavigationParamKey.IntervalType.key to IntervalType.WEEKLY,
                ),
            ),
        )
        // The learn-more click and the ranking page view are sent as two separate events.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.TopTradersPositionsLearnMoreClick,
        )
        // CurrentRanking is always null and the league is always NORMAL; only VIP status is read
        // from state.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.RankingPageView,
            params = mapOf(
                AnalyticsEventParam.LeagueType to LeagueType.NORMAL.analyticsType(),
                AnalyticsEventParam.CurrentRanking to null,
                AnalyticsEventParam.VipStatus to store.state.userTier.isVip,
                AnalyticsEventParam.EventLocation to "market_tab",
            ),
        )
    }

    fun onClickTopTradersPositionsSeeAllButton() {
        // Same navigation as the learn-more handler, but only the ranking page view event is sent.
        store.dispatchLoginWaitingAction(
            action = PageNavigateAction(
                page = Page.WeeklyLeaderboardPage,
                param = mapOf(
                    NavigationParamKey.IntervalType.key to IntervalType.WEEKLY,
                ),
            ),
        )
        // This event duplicates the one sent by onClickLearnMoreTopTradersOpenPosition, so keep
        // the two in step.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.RankingPageView,
            params = mapOf(
                AnalyticsEventParam.LeagueType to LeagueType.NORMAL.analyticsType(),
                AnalyticsEventParam.CurrentRanking to null,
                AnalyticsEventParam.VipStatus to store.state.userTier.isVip,
                AnalyticsEventParam.EventLocation to "market_tab",
            ),
        )
    }

    fun onClickTopTradersOpenPositionItem(position: TopTradersPositionsRO.Position) {
        // Every parameter comes from the tapped position; the side goes through orderSide() before
        // analytics().
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.TopTradersPositionsClick,
            params = mapOf(
                AnalyticsEventParam.Symbol to position.symbol,
                AnalyticsEventParam.ProfileUsername to position.nickname,
                AnalyticsEventParam.ProfileId to position.userProfileId,
                AnalyticsEventParam.ProfileRanking to position.weeklyLeaderboardRank,
                AnalyticsEventParam.Position to position.side.orderSide().analytics(),
                AnalyticsEventParam.EntryPrice to position.entryPrice,
                AnalyticsEventParam.PositionOpenDuration to position.displayOpenedAt,
                AnalyticsEventParam.EventLocation to "market_tab",
            ),
        )
        // The landing page depends on landingType from vo rather than on the tapped item.
        when (vo.topTradersOpenPositionsVO.landingType) {
            // TradingActivity opens the trader's profile on the "TradingActivity" tab. Every other
            // landing type opens the order page for the position's symbol, with attribution tied
            // to the position id.
            UserABTestDataVO.TopTraderOpenPositionLandingType.TradingActivity -> store.dispatchLoginWaitingAction(
                action = PageNavigateAction(
                    page = Page.ProfilePage,
                    param = mapOf(
                        NavigationParamKey.ProfileId.key to position.userProfileId,
                        NavigationParamKey.ProfileStartTab.key to "TradingActivity",
                    ),
                ),
            )
            else -> store.dispatchLoginWaitingAction(
                action = PageNavigateAction(
                    page = Page.OrderPage,
                    param = mapOf(
                        NavigationParamKey.Symbol.key to position.symbol,
                        NavigationParamKey.OrderAttributionType.key to OrderAttributionType.MARKET_TOP_TRADERS_OPEN_POSITIONS(position.id),
                    ),
                ),
            )
        }
    }

    fun onCloseTopMoversTimeFrameChange() {
        // Reports the time frame stored for the active product type when the picker closes; it is
        // null if none is stored.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.TopMoversIntervalConfirmClick,
            params = mapOf(
                AnalyticsEventParam.LastSetInterval to
                        vo.selectedPriceChangeTimeFrameMap[vo.selectedProductTypeTab.productType]?.toAnalyticsParam(),
            ),
        )
    }

    fun onClickTopMoversTimeFrameChange(timeFrame: PriceChangeTimeFrame) {
        // Only the slot for the current product type gets the chosen time frame; the other slot is
        // sent as null. The preference is dispatched before the event is sent.
        store
            .dispatch(
                UpdateDeviceSpecificUserDataAction(
                    userId = store.state.user.userId,
                    selectedPriceChangeTimeFrameInPerp = timeFrame.takeIf { vo.selectedProductTypeTab.productType.isPerpetualSwap() },
                    selectedPriceChangeTimeFrameInSpot = timeFrame.takeIf { vo.selectedProductTypeTab.productType.isSpot() },
                ),
            )
        // CurrentInterval reports the tapped time frame, not the one that was stored before.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.TopMoversIntervalClick,
            params = mapOf(
                AnalyticsEventParam.CurrentInterval to timeFrame.toAnalyticsParam(),
            ),
        )
    }

    fun onFlashPositionAirdropRequestJoinButtonClicked() {
        // The event id and the perpetual symbol derived from its currency come from vo.
        // showEventDetailPage is always true from this button.
        store.dispatch(
            action = TradeHomeRequestFlashPositionAirdropEventJoinAction(
                id = vo.flashPositionAirdrop.id,
                symbol = vo.flashPositionAirdrop.currency.currencyToPerpetualSymbol(),
                showEventDetailPage = true,
            ),
        )
    }

    fun onFlashPositionAirdropDepositNowButtonClicked() {
        // The deposit action is fixed to USDT, so Symbol is null and Currency is filled in.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.MarketTabFlashAirdropActionClick,
            params = mapOf(
                AnalyticsEventParam.Symbol to null,
                AnalyticsEventParam.Currency to "USDT",
                AnalyticsEventParam.ActionType to "deposit",
            ),
        )
        // The deposit form is opened with plain dispatch, not dispatchLoginWaitingAction.
        store.dispatch(
            action = PageNavigateAction(
                page = Page.DepositFormPage,
                param = mapOf(
                    NavigationParamKey.Currency.key to "USDT",
                ),
            ),
        )
    }

    fun onFlashPositionAirdropTradeNowButtonClicked() {
        // The trade action reports the derived perpetual symbol and leaves Currency null, the
        // reverse of the deposit handler.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.MarketTabFlashAirdropActionClick,
            params = mapOf(
                AnalyticsEventParam.Symbol to vo.flashPositionAirdrop.currency.currencyToPerpetualSymbol(),
                AnalyticsEventParam.Currency to null,
                AnalyticsEventParam.ActionType to "trade",
            ),
        )
        // Opens the order page through plain dispatch with no order attribution, unlike the
        // carousel entry points.
        store.dispatch(
            action = PageNavigateAction(
                page = Page.OrderPage,
                param = mapOf(
                    NavigationParamKey.Symbol.key to vo.flashPositionAirdrop.currency.currencyToPerpetualSymbol(),
                ),
            ),
        )
    }

    fun onFlashPositionAirdropCardOpenStatusLearnMoreClicked() {
        // The before-joined page gets both the event id and the symbol. Navigation is dispatched
        // before the event is sent.
        store.dispatch(
            action = PageNavigateAction(
                page = Page.FlashPositionAirdropDescriptionBeforeJoinedPage,
                param = mapOf(
                    NavigationParamKey.FlashPositionAirdropEventId.key to vo.flashPositionAirdrop.id,
                    NavigationParamKey.Symbol.key to vo.flashPositionAirdrop.currency.currencyToPerpetualSymbol(),
                ),
            ),
        )
        // Both learn-more handlers send the same event, with the symbol only.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.MarketTabFlashAirdropLearnMoreClick,
            params = mapOf(
                AnalyticsEventParam.Symbol to vo.flashPositionAirdrop.currency.currencyToPerpetualSymbol(),
            ),
        )
    }

    fun onFlashPositionAirdropCardJoinedStatusLearnMoreClicked() {
        // The after-joined page gets only the symbol, not the event id.
        store.dispatch(
            action = PageNavigateAction(
                page = Page.FlashPositionAirdropDescriptionAfterJoinedPage,
                param = mapOf(
                    NavigationParamKey.Symbol.key to vo.flashPositionAirdrop.currency.currencyToPerpetualSymbol(),
                ),
            ),
        )
        // This event is identical to the one sent for the open-status card, so analytics cannot
        // tell the two cards apart.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.MarketTabFlashAirdropLearnMoreClick,
            params = mapOf(
                AnalyticsEventParam.Symbol to vo.flashPositionAirdrop.currency.currencyToPerpetualSymbol(),
            ),
        )
    }
}
