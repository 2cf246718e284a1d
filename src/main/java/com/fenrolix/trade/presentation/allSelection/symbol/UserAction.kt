/*
 * Turns taps, scrolls and refreshes on the symbol-list tab into store actions, analytics events
 * and view changes. Each handler reads the current page value vo to find the row, sorting or
 * product type it needs. It then dispatches to the AppState store, emits a ViewChange through
 * dataProvider, or sends an analytics event and then dispatches. Store, vo and dataProvider come
 * from the implementing object, so the handlers keep no state between calls and can run in any
 * order.
 */
package com.fenrolix.trade.presentation.allSelection.symbol

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.domain.common.ext.dispatchLoginWaitingAction
import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.android.entities.isPerpetualSwap
import com.fenrolix.android.entities.isSpot
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.android.entities.trade.analyticsParam
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.trade.domain.allSelections.AllSelectionClickItemAction
import com.fenrolix.trade.domain.allSelections.AllSelectionClickUpcomingListing
import com.fenrolix.trade.domain.allSelections.AllSelectionsRefreshAction
import com.fenrolix.trade.domain.allSelections.AllSelectionsSelectFilterAction
import com.fenrolix.trade.domain.allSelections.RequestAllSelectionsFavoriteChangeAction
import com.fenrolix.trade.entities.AllSelectionsPageVO
import com.fenrolix.trade.entities.selected
import com.fenrolix.trade.presentation.allSelection.AllSelectionsTabType
import com.fenrolix.trade.presentation.allSelection.ViewChange
import com.fenrolix.trade.presentation.allSelection.selectionType

interface UserAction : StoreProvider<AppState>, VOProvider<AllSelectionsPageVO> {

    val analyticsHelper: AnalyticsHelper

    fun onClickFavorite(
        selectionType: SelectionType,
        symbolId: String,
    ) {
        // If the row or the sorting for this selection type is missing, the tap is ignored and
        // nothing is dispatched.
        val item = vo.get(symbolId)
        val sortingVO = vo.sortingVO.sortingMap[selectionType]
        if (item != null && sortingVO != null) {
            // Sends the inverse of the row's current favorite flag, so a favorited row becomes
            // unfavorited. The action goes through dispatchLoginWaitingAction instead of a plain
            // dispatch.
            store.dispatchLoginWaitingAction(
                action = RequestAllSelectionsFavoriteChangeAction(
                    symbol = item.symbol,
                    favorite = !item.favorite, // Toggle favorite state
                    sorting = sortingVO,
                ),
            )
        }
    }

    fun onClickListingBanner(link: String) {
        // The symbol always comes from the page's upcoming listing, and the link argument is
        // passed on as bannerText.
        val symbol = vo.upcomingListingVO.symbol
        store.dispatch(AllSelectionClickUpcomingListing(symbol = symbol, bannerText = link))
    }

    fun onClickSymbolItem(tabType: AllSelectionsTabType, index: Int, symbolId: String) {
        // An unknown symbolId returns before any analytics event or click action is sent.
        val symbolListItemVO = vo.get(key = symbolId) ?: return
        // CarouselType is fixed to SelectionType.All, while SelectionType reports the tab the row
        // was tapped in and index becomes ListOrder.
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.TradeCryptoClick,
            mapOf(
                AnalyticsEventParam.Symbol to symbolListItemVO.symbol,
                AnalyticsEventParam.CarouselType to SelectionType.All.analyticsParam,
                AnalyticsEventParam.SelectionType to tabType.selectionType.analyticsParam,
                AnalyticsEventParam.ListOrder to index,
                AnalyticsEventParam.UnitPrice to analyticsDoubleNumber(symbolListItemVO.midPrice),
                AnalyticsEventParam.BookMarkedTs to symbolListItemVO.timeStamp,
                AnalyticsEventParam.PositionHold to (symbolListItemVO.positionCount > 0),
                AnalyticsEventParam.NumOpenPositions to symbolListItemVO.positionCount,
                AnalyticsEventParam.NumPendingPositions to symbolListItemVO.positionCount,
            ),
        )
        // Maps the tab to the attribution carried by the click action, and tabs without a case get
        // NONE.
        val type = when (tabType) {
            AllSelectionsTabType.Favorites -> OrderAttributionType.SELECTION_FAVORITES
            // The All tab splits by product: a perpetual swap row gives SELECTION_ALL_PERPS, and
            // any other product gives SELECTION_ALL_TOKENS.
            AllSelectionsTabType.All -> if (symbolListItemVO.productType.isPerpetualSwap()) OrderAttributionType.SELECTION_ALL_PERPS else OrderAttributionType.SELECTION_ALL_TOKENS
            AllSelectionsTabType.HotTradingPairs -> OrderAttributionType.SELECTION_HOT_TRADING_PAIRS
            AllSelectionsTabType.NewListings -> OrderAttributionType.SELECTION_NEW_LISTINGS
            AllSelectionsTabType.TopMovers -> OrderAttributionType.SELECTION_TOP_MOVERS
            AllSelectionsTabType.HighVolume -> OrderAttributionType.SELECTION_HIGH_VOLUME
            AllSelectionsTabType.HighFundingRates -> OrderAttributionType.SELECTION_HIGH_FUNDING_RATES
            AllSelectionsTabType.FrequentlyTraded -> OrderAttributionType.SELECTION_FREQUENT_TRADES
            else -> OrderAttributionType.NONE
        }
        store.dispatchLoginWaitingAction(
            action = AllSelectionClickItemAction(
                symbol = symbolListItemVO.symbol,
                orderAttributionType = type,
            ),
        )
    }

    fun onSortingItemSelected(selectionType: SelectionType?, index: Int) {
        // A null selection type, or one with no sorting entry, makes the tap a no-op.
        selectionType ?: return
        val sortingVO = vo.sortingVO.sortingMap[selectionType] ?: return
        // The sorting chosen at index is sent as sorting. sortBy and sortDir are read from the
        // sorting value as it was before this selection, and sortDir is the lowercased name of its
        // order.
        val sortingType = sortingVO.selected(index = index)
        val category = analyticsType(vo.productType)
        store.dispatch(
            AllSelectionsSelectFilterAction(
                selection = selectionType,
                sorting = sortingType,
                tradeType = category,
                tabType = selectionType.analyticsParam,
                sortBy = sortingVO.type.name,
                sortDir = sortingVO.order.name.lowercase(),
            ),
        )
    }

    fun onRefresh() {
        store.dispatch(
            AllSelectionsRefreshAction(
                userId = store.state.user.userId,
                productType = vo.productType,
                selectionType = vo.initialSelection,
            ),
        )
    }

    fun onScrollStarted() {
        // Scroll start and finish only emit a ViewChange through dataProvider, and nothing reaches
        // the store.
        dataProvider.emitChange(ViewChange.ChangeScrolling(true))
    }

    fun onScrollFinished() {
        dataProvider.emitChange(ViewChange.ChangeScrolling(false))
    }

    fun onClickTimeFrameInterval(frame: PriceChangeTimeFrame) {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.AllSelectionsTopMoversIntervalClick,
            mapOf(AnalyticsEventParam.TimeInterval to frame.toAnalyticsParam())
        )
        // Through takeIf, only the field that matches the page's product type receives the frame.
        // On a perpetual swap page the perp field gets the frame and the spot field is null, and
        // on a page that is neither, both are null.
        store.dispatch(
            UpdateDeviceSpecificUserDataAction(
                userId = store.state.user.userId,
                selectedPriceChangeTimeFrameInPerp = frame.takeIf { vo.productType.isPerpetualSwap() },
                selectedPriceChangeTimeFrameInSpot = frame.takeIf { vo.productType.isSpot() },
            ),
        )
    }
}
