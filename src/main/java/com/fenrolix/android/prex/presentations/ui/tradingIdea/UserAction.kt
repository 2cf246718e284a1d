/*
 * Handles the click and lifecycle callbacks of the trading idea feed page. Most handlers report an
 * analytics event, dispatch a store action such as page navigation, or do both. The handlers are
 * default methods on an interface, so they rely only on the store, data provider and analytics
 * helper it exposes. tradingIdeaFeedUserAction builds the concrete instance, taking the store from
 * its receiver and the other two from its arguments.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.common.ext.dispatchLoginWaitingAction
import com.fenrolix.android.domain.domain.global.OpenBrowserAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.tradingIdea.RequestTradingIdeaFeedPublicMetaDataAction
import com.fenrolix.android.entities.order.OrderFormStartType
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.tradingIdea.TradingIdeaFeedPageVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.base.ViewModelDataProvider

interface UserAction : StoreProvider<AppState>, VOProvider<TradingIdeaFeedPageVO> {
  val analyticsHelper: AnalyticsHelper
  /**
   * Opens the order page pre-filled as a trigger-time order for the symbol. The event timestamp is
   * used as the trigger start, and economic events are set as the attribution.
   */
  fun onEconomicEventConfirmClick(symbol: String, eventName: String, eventTs: String) {
    analyticsHelper.sendEvent(
      event = AnalyticsEvent.ContinueToScheduleOrderClick,
      params = mapOf(
        AnalyticsEventParam.EventName to eventName,
        AnalyticsEventParam.EventTs to eventTs
      )
    )
    store.dispatch(PageNavigateAction(
      page = Page.OrderPage,
      param = mapOf(
        NavigationParamKey.Symbol.key to symbol,
        NavigationParamKey.OrderFormStartType.key to OrderFormStartType.TRIGGER_TIME_ORDER,
        NavigationParamKey.StartTriggerTimestamp.key to eventTs,
        NavigationParamKey.OrderAttributionType.key to OrderAttributionType.ECONOMIC_EVENTS,
      )
    ))
  }

  /**
   * The analytics event is sent whether or not the user is logged in. A return of true tells the
   * caller it may continue, while false means the login dialog was opened instead.
   */
  fun onEconomicEventOrderClick(eventName: String, eventTs: String): Boolean {
    analyticsHelper.sendEvent(
      event = AnalyticsEvent.ScheduleOrderClick,
      params = mapOf(
        AnalyticsEventParam.EventName to eventName,
        AnalyticsEventParam.EventTs to eventTs,
        AnalyticsEventParam.EventLocation to "market_news_tab"
      )
    )
    if (store.state.isLoggedIn) {
      return true
    } else {
      store.dispatch(PageNavigateAction(Page.LoginDialog))
      return false
    }
  }

  fun onEconomicEventSeeAllButtonClick(){
    analyticsHelper.sendEvent(AnalyticsEvent.SeeAllEconomicEventsClick)
    store.dispatch(PageNavigateAction(Page.EconomicEventsPage))
  }

  /**
   * Only records analytics; the expanded state is not changed here.
   */
  fun onEconomicEventToggleExpand(eventName: String, eventTs: String) {
    analyticsHelper.sendEvent(
      event = AnalyticsEvent.EconomicEventExpandClick,
      params = mapOf(
        AnalyticsEventParam.EventName to eventName,
        AnalyticsEventParam.EventTs to eventTs
      )
    )
  }

  /**
   * Dispatches the URL as given, with no analytics event.
   */
  fun onMarketNewsItemSourceLinkClick(url: String) {
    store.dispatch(OpenBrowserAction(url))
  }

  /**
   * The let block runs after sendEvent returns and ignores its result. Navigation goes through
   * dispatchLoginWaitingAction rather than the plain dispatch used by onEconomicEventConfirmClick.
   */
  fun onMarketNewsItemTradeButtonClick(newsTitle: String, symbol: String) {
    analyticsHelper.sendEvent(
      event = AnalyticsEvent.MarketNewsTradeClick,
      params = mapOf(
        AnalyticsEventParam.NewsTitle to newsTitle,
        AnalyticsEventParam.Symbol to symbol,
        AnalyticsEventParam.EventLocation to "market_news_tab"
      )
    ).let {
      store.dispatchLoginWaitingAction(PageNavigateAction(
        page = Page.OrderPage,
        param = mapOf(
          NavigationParamKey.Symbol.key to symbol,
          NavigationParamKey.OrderAttributionType.key to OrderAttributionType.MARKET_NEWS,
        )
      ))
    }
  }

  fun onPageStarted() {
    analyticsHelper.sendEvent(AnalyticsEvent.MarketNewsPageView)
  }

  /**
   * Sets the pull-refresh flag, dispatches the metadata request and clears the flag, all in one
   * call. The flag is cleared as soon as dispatch returns, and nothing here waits for the
   * response.
   */
  fun onRefresh() {
    dataProvider.emitChange(ViewChange.PullRefresh(true))
    store.dispatch(RequestTradingIdeaFeedPublicMetaDataAction)
    dataProvider.emitChange(ViewChange.PullRefresh(false))
  }
}

fun StoreProvider<AppState>.tradingIdeaFeedUserAction(
    dataProvider: ViewModelDataProvider<TradingIdeaFeedPageVO, ViewModelDataProvider.EmptySocketFlowHolder>,
    analyticsHelper: AnalyticsHelper,
): UserAction {
    // Store access is delegated to the receiver, so the handlers dispatch to the same store as the
    // caller.
    return object : UserAction, StoreProvider<AppState> by this {
        /**
         * Overrides the VOProvider member, so onRefresh emits into the provider the caller passed
         * in.
         */
        override val dataProvider = dataProvider
        override val analyticsHelper = analyticsHelper
    }
}
