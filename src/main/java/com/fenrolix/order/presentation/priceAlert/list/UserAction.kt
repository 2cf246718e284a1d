/*
 * Defines the price alert list screen's user actions as default methods over a store and the
 * current page VO; the implementer supplies store, vo, dataProvider and analyticsHelper. Each
 * action dispatches a navigation or domain action keyed by vo.symbol. The exception is refresh,
 * which wraps a metadata request in PullRefresh view changes.
 */
package com.fenrolix.order.presentation.priceAlert.list

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.navigation.BackNavigateToAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.order.domain.alert.list.RequestPriceAlertDeleteAction
import com.fenrolix.order.domain.alert.list.RequestPriceAlertListPublicMetaDataAction
import com.fenrolix.order.entities.PriceAlertListPageVO

interface UserAction: StoreProvider<AppState>, VOProvider<PriceAlertListPageVO> {

  val analyticsHelper: AnalyticsHelper

  fun close() {
    store.dispatch(BackNavigateToAction(Page.OrderPage))
  }

  /**
   * Sends the analytics event before navigating; the intro page gets the symbol under the "symbol"
   * key.
   */
  fun onAddAlertClick() {
    analyticsHelper.sendEvent(AnalyticsEvent.PriceAlertSetNewClick, mapOf(AnalyticsEventParam.Symbol to vo.symbol))
    store.dispatch(
      action = PageNavigateAction(
        page = Page.PriceAlertIntroPage, param = mapOf("symbol" to vo.symbol)
      )
    )
  }

  fun onConfirmDelete(alertId: String) {
    store.dispatch(RequestPriceAlertDeleteAction(symbol = vo.symbol, alertId = alertId))
  }

  /**
   * Emits true, dispatches the request, then emits false as soon as dispatch returns; the false
   * emission does not wait on any result of the request.
   */
  fun onRefresh() {
    dataProvider.emitChange(ViewChange.PullRefresh(isRefresh = true))
    store.dispatch(RequestPriceAlertListPublicMetaDataAction(vo.symbol))
    dataProvider.emitChange(ViewChange.PullRefresh(isRefresh = false))
  }

}
