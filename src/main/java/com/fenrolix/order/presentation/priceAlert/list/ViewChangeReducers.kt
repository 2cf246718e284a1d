/*
 * Applies incoming changes to PriceAlertListPageVO through a reducer looked up by the change's
 * class. A loaded domain state replaces the symbol, alerts and instrument. A PullRefresh sets only
 * isRefreshing.
 */
package com.fenrolix.order.presentation.priceAlert.list

import com.fenrolix.order.domain.alert.list.PriceAlertListLoadedState
import com.fenrolix.order.entities.PriceAlertListPageVO
import kotlin.reflect.KClass

object ViewChangeReducers {

  /**
   * Each reducer casts without a check, so it must be reached only through its own key in
   * changeReducers; any other type throws ClassCastException.
   */
  private val reduceLoadedState: suspend (Any, PriceAlertListPageVO) -> PriceAlertListPageVO = { change, page ->
    val state = change as PriceAlertListLoadedState
    page.copy(
      symbol = state.symbol,
      alerts = state.priceAlerts,
      instrumentVO = state.instrumentVO
    )
  }

  /**
   * Leaves every field except isRefreshing untouched, so the loaded alerts persist across
   * refreshes.
   */
  private val reducePullRefresh: suspend (Any, PriceAlertListPageVO) -> PriceAlertListPageVO = { change, page ->
    page.copy(isRefreshing = (change as ViewChange.PullRefresh).isRefresh)
  }

  // Maps each view change type to the reducer that applies it to the page state
  val changeReducers: Map<KClass<*>, suspend (Any, PriceAlertListPageVO) -> PriceAlertListPageVO> = mapOf(
    PriceAlertListLoadedState::class to reduceLoadedState,
    ViewChange.PullRefresh::class to reducePullRefresh,
  )

}
