/*
 * Turns search-page UI events into analytics events, local view changes and store actions. Most
 * handlers read the current page state through vo and send one analytics event. They then emit a
 * ViewChange through dataProvider for the immediate UI update, dispatch a SearchAction or
 * navigation action, or do both. Resume, dispose and item selection check vo.userVO.isEmpty first,
 * so a signed-out session skips metadata loads, history saves and local selection marking.
 * onPageResumed and onPageDisposed form a pair: metadata is requested when the page resumes and
 * the recent symbols are saved when it goes away.
 */
package com.fenrolix.trade.presentation.search

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.domain.common.ext.dispatchLoginWaitingRun
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.navigation.NavDestinationMapper
import com.fenrolix.android.domain.navigation.PageKey
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.State
import com.fenrolix.android.kotlinRedux.Store2
import com.fenrolix.core.base.MultiStore2ActionDispatcher
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.trade.domain.search.ClearRecentHistoryAction
import com.fenrolix.trade.domain.search.RequestFavoriteChangeAction
import com.fenrolix.trade.domain.search.RequestSearchPrivateMetadataAction
import com.fenrolix.trade.domain.search.SaveRecentHistoryAction
import com.fenrolix.trade.domain.search.SearchAction
import com.fenrolix.trade.domain.search.SearchItemClickAction
import com.fenrolix.trade.entities.SearchPageVO
import com.fenrolix.trade.entities.analytics
import com.fenrolix.trade.entities.getOrderAttributionType
import com.fenrolix.trade.entities.SearchProductTypeVO
import com.fenrolix.util.PrexLog
import kotlin.reflect.KClass

/**
 * Store access is delegated to storeProvider, which supplies the store used below for login-gated
 * runs and the isAuthenticated check. subStore2List is the list required by
 * MultiStore2ActionDispatcher, pairing action classes with Store2 instances that take
 * SearchAction.
 */
class SearchUserAction(
    storeProvider: StoreProvider<AppState>,
    override val dataProvider: ViewModelDataProvider<SearchPageVO, ViewModelFlowHolder>,
    private val analyticsHelper: AnalyticsHelper,
    private val navDestinationMapper: NavDestinationMapper,
    override val subStore2List: List<Pair<KClass<out Action>, Store2<out State, SearchAction>>>,
) : StoreProvider<AppState> by storeProvider,
    VOProvider<SearchPageVO>,
    MultiStore2ActionDispatcher<SearchAction> {

    /**
     * The view event is sent on every resume. Private metadata is requested only for a non-empty
     * user, so a signed-out visit sends the event and nothing else.
     */
    fun onPageResumed() {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.SearchSelectionsView
        )

        if (!vo.userVO.isEmpty) {
            dispatch(RequestSearchPrivateMetadataAction(vo.userVO))
        }
    }

    /**
     * Saves vo.recentSearchSymbols as they are when the page goes away. With an empty user nothing
     * is saved.
     */
    fun onPageDisposed() {
        if (!vo.userVO.isEmpty) {
            dispatch(SaveRecentHistoryAction(vo.userVO, vo.recentSearchSymbols))
        }
    }

    fun onClickSearchItem(index: Int, symbol: String) {
        // A symbol missing from vo ends the handler before any analytics or dispatch, so the click
        // is silently ignored.
        val item = vo[symbol] ?: return
        analyticsHelper.sendEvent(
            AnalyticsEvent.TradeCryptoClick,
            mapOf(
                AnalyticsEventParam.TradeType to item.productType.analyticsType(),
                AnalyticsEventParam.EventLocation to "market_search_page",
                AnalyticsEventParam.ListOrder to index,
                AnalyticsEventParam.Symbol to item.symbol,
                AnalyticsEventParam.UnitPrice to item.midPrice.analyticsDoubleNumber(),
                AnalyticsEventParam.PriceChangePercentage to item.priceChange24h.analyticsDoubleNumber(),
                AnalyticsEventParam.SearchType to vo.selectProductType.analytics(),
                AnalyticsEventParam.SearchWord to vo.query,
                AnalyticsEventParam.BookMarkedTs to item.timestamp.timestamp,
            )
        )

        // The local selection is marked only for a non-empty user, but the click action below is
        // still handed to dispatchLoginWaitingRun either way.
        if (!vo.userVO.isEmpty) {
            dataProvider.emitChange(ViewChange.SearchItemSelected(symbol))
        }

        // Attribution is computed from the tab selected at click time, outside the lambda. The
        // lambda therefore captures that value even if the tab changes before it runs.
        val attributionType = vo.selectProductType.getOrderAttributionType()
        // The lambda gets the user value as it and passes it as SearchItemClickAction's user
        // argument.
        store.dispatchLoginWaitingRun({
            dispatch(SearchItemClickAction(it, symbol, attributionType))
        })
    }

    fun onClickSearchTab(index: Int) {
        // An out-of-range index returns before the analytics event and the tab change. For
        // example, index 5 with four available product types does nothing.
        val selectedTab = vo.availableProductType.getOrNull(index) ?: return

        analyticsHelper.sendEvent(
            AnalyticsEvent.SearchTypeClick,
            mapOf(
                AnalyticsEventParam.SearchType to selectedTab.analytics(),
            )
        )

        dataProvider.emitChange(ViewChange.TabChange(tab = selectedTab))
    }

    /**
     * Each query edit only emits a QueryChange with no analytics. onQuerySubmitted emits the same
     * change, but only after logging the submitted word.
     */
    fun onQueryChanged(query: String) {
        dataProvider.emitChange(ViewChange.QueryChange(query = query))
    }

    fun onQuerySubmitted(query: String) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.SearchQueryEnterClicked,
            mapOf(
                AnalyticsEventParam.SearchWord to query,
            )
        )

        dataProvider.emitChange(ViewChange.QueryChange(query = query))
    }

    fun onBackButtonClicked() {
        dispatch(BackNavigateAction)
    }

    /**
     * Reports the tab and query read from vo at call time.
     */
    fun onEmptyPageOpened() {
        analyticsHelper.sendEvent(
            AnalyticsEvent.EmptySearchResultPageView,
            mapOf(
                AnalyticsEventParam.SearchType to vo.selectProductType.analytics(),
                AnalyticsEventParam.SearchWord to vo.query
            )
        )
    }

    /**
     * Follows the same flow as onClickSearchItem, with two differences. The event carries no price
     * fields, and attribution is the fixed SEARCH_RECENT_HISTORY rather than a value derived from
     * the selected tab.
     */
    fun onClickRecentSearchHistory(index: Int, symbol: String) {
        val item = vo[symbol] ?: return
        analyticsHelper.sendEvent(
            AnalyticsEvent.TradeCryptoClick,
            mapOf(
                AnalyticsEventParam.TradeType to item.productType.analyticsType(),
                AnalyticsEventParam.EventLocation to "recent_history_list",
                AnalyticsEventParam.ListOrder to index,
                AnalyticsEventParam.Symbol to item.symbol,
            )
        )

        if (!vo.userVO.isEmpty) {
            dataProvider.emitChange(ViewChange.SearchItemSelected(symbol))
        }

        store.dispatchLoginWaitingRun({
            val attributionType = OrderAttributionType.SEARCH_RECENT_HISTORY
            dispatch(
                SearchItemClickAction(
                    userVO = it,
                    symbol = symbol,
                    orderAttributionType = attributionType
                )
            )
        })
    }

    /**
     * side is passed through unchanged. NumHistory is the size of vo.recentSearchHistory at the
     * moment of the click.
     */
    fun onClickRecentHistoryDropdown(side: String) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.SearchHistoryDropdownClick,
            mapOf(
                AnalyticsEventParam.Side to side,
                AnalyticsEventParam.NumHistory to vo.recentSearchHistory.size
            )
        )
    }

    /**
     * The history size is logged before anything is cleared, so the event reports the count being
     * removed.
     */
    fun onClickClearRecentSearchHistory() {
        analyticsHelper.sendEvent(
            AnalyticsEvent.SearchHistoryDeleteClick,
            mapOf(
                AnalyticsEventParam.NumHistory to vo.recentSearchHistory.size,
            )
        )

        // The view is cleared locally first and the store action follows with vo.userVO. That
        // action is dispatched even when the user is empty.
        dataProvider.emitChange(ViewChange.ClearRecentSearchHistory)
        dispatch(ClearRecentHistoryAction(vo.userVO))
    }

    fun onClickFavorite(symbol: String) {
        val item = vo[symbol] ?: return
        // The new value flips the current flag: a favorited item sends false, any other item sends
        // true. That same value goes to the event, the local change and the request.
        val newFavorite = !item.favorite
        analyticsHelper.sendEvent(
            AnalyticsEvent.SearchFavoriteClick,
            mapOf(
                AnalyticsEventParam.TradeType to item.productType.analyticsType(),
                AnalyticsEventParam.Symbol to symbol,
                AnalyticsEventParam.IsOnOff to newFavorite,
            )
        )

        // The view shows the new flag before the change request is dispatched. The request is sent
        // with vo.userVO without an emptiness check.
        dataProvider.emitChange(ViewChange.ChangeFavorite(symbol, newFavorite))
        dispatch(RequestFavoriteChangeAction(vo.userVO, symbol, newFavorite))
    }

    fun onClickTradeNow() {
        analyticsHelper.sendEvent(
            AnalyticsEvent.SearchTradeNowClick,
            mapOf(
                AnalyticsEventParam.SearchType to vo.selectProductType.analytics(),
                AnalyticsEventParam.SearchWord to vo.query,
            )
        )

        // Builds the trade path with a fixed latest segment. The mapper also gets the current
        // isAuthenticated flag from store state, and its result is dispatched as the action.
        val route = PageKey.Trade.path + "/latest"
        dispatch(
            navDestinationMapper(
                path = route,
                isAuthenticated = store.state.isAuthenticated
            )
        )
    }

    fun onClickSeeAll(productType: ProductType) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.SearchSeeAllClick,
            mapOf(
                AnalyticsEventParam.TradeType to productType.analyticsType(),
                AnalyticsEventParam.SearchWord to vo.query,
            )
        )

        // Only perpetual swap and spot map to a tab. Any other product type is only logged and
        // leaves the tab unchanged, although its analytics event has already been sent.
        when (productType) {
            ProductType.PRODUCT_TYPE_PERPETUAL_SWAP ->
                dataProvider.emitChange(ViewChange.TabChange(tab = SearchProductTypeVO.Perpetual))

            ProductType.PRODUCT_TYPE_SPOT ->
                dataProvider.emitChange(ViewChange.TabChange(tab = SearchProductTypeVO.Spot))

            else -> {
                PrexLog.i(
                    tag = "Search",
                    message = "Unsupported product type: $productType",
                    methodName = "SearchUserAction.onClickSeeAll"
                )
            }
        }
    }
}
