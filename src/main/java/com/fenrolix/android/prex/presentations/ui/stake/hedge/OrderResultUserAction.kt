/*
 * Implements the order-result handlers for the stake hedge flow as interface default methods. They
 * read the current StakeHedgePageVO through vo and send actions to the AppState store through a
 * private dispatch that logs each action first. Implementers supply store, vo and analyticsHelper.
 * The done button closes the result by going to the order page's position tab, and it sends an
 * error-dismiss analytics event first when the submit failed. Setting a price goes back, then
 * opens the order page and the stop-loss page in one nested navigation.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.android.domain.domain.navigation.NestedPageNavigateAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.order.OrderResultVO
import com.fenrolix.android.entities.tpsl.TpSlPageCategory
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.prex.presentations.ui.order.result.OrderResultBaseUserAction
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.VOProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.logTag
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.order.domain.stake.hedge.StakeHedgeOrderResultErrorPageOpened
import com.fenrolix.order.entities.stake.hedge.StakeHedgePageVO
import com.fenrolix.util.PrexLog

interface OrderResultUserAction : OrderResultBaseUserAction, StoreProvider<AppState>,
  VOProvider<StakeHedgePageVO> {
  override fun onClickOrderResultDoneBtn() {
    val resultStatus: OrderResultVO.SubmitStatus = vo.orderResultVO.submitStatus

    // The analytics event is sent only for Failed. A null error type is sent as null rather than
    // as text.
    if (resultStatus == OrderResultVO.SubmitStatus.Failed) {
      analyticsHelper.sendEvent(
        AnalyticsEvent.OrderFormErrorDismissClick,
        mapOf(
          AnalyticsEventParam.ErrorType to vo.orderResultVO.error.type?.toString(),
          AnalyticsEventParam.MessageText to vo.orderResultVO.error.message,
        ),
      )
    }

    // Runs for every status, so any result closes the same way.
    closeOrderResult()
  }

  override fun closeOrderResult() {
    // Opens the order page with the current symbol and the position-tab flag. The trailing
    // positional arguments pass the stake hedge page and three true flags to PageNavigateAction.
    dispatch(
      PageNavigateAction(
        Page.OrderPage,
        mapOf(
          NavigationParamKey.Symbol.key to vo.symbol,
          NavigationParamKey.IsGoToPositionTab.key to true,
        ),
        true,
        Page.StakeHedgePage,
        true,
        true,
      ),
    )
  }

  override fun onClickRecurringEntryView() {}

  override fun onLowTradeCostBannerClick() {}

  override fun onOrderResultPageOpened(isSpot: Boolean) {
    // Dispatches only when the error is non-empty. isSpot is not used.
    if (vo.orderResultVO.error.isNotEmpty) {
      dispatch(StakeHedgeOrderResultErrorPageOpened(error = vo.orderResultVO.error))
    }
  }

  override fun onClickConditionalOrderResultDoneBtn() {}

  override fun onSetPriceButtonClicked() {
    // This is dispatched before the nested navigation, so the store receives the back action
    // first.
    dispatch(BackNavigateAction)
    // Order is significant: the order page comes first and the TpSl page second. TpSl opens in
    // STOP_LOSS mode for the position from pSwapOrderResult, with empty order ids and closing
    // price.
    val navActions = listOf(
      PageNavigateAction(
        page = Page.OrderPage,
        param = mapOf(
          NavigationParamKey.Symbol.key to vo.symbol,
          NavigationParamKey.IsGoToPositionTab.key to true,
        ),
      ),
      PageNavigateAction(
        page = Page.TpSlPage,
        param = mapOf(
          "positionId" to vo.orderResultVO.pSwapOrderResult.positionId,
          "symbol" to vo.orderResultVO.symbol,
          "TpSlPageCategory" to TpSlPageCategory.STOP_LOSS,
          "tpsl_orderId" to "",
          "orderId" to "",
          "closing_price" to "",
          "order_attribution_type" to vo.orderResultVO.orderAttributionType,
        ),
      ),
    )

    dispatch(
      NestedPageNavigateAction(navActions),
    )
  }

  /**
   * Supplied by the implementer. It is read here only for the failed-result dismiss event.
   */
  val analyticsHelper: AnalyticsHelper

  /**
   * Every action in this interface goes through this method, so each one is logged at debug level
   * with logTag before reaching the store.
   */
  private fun dispatch(action: Action) {
    PrexLog.d("$logTag action dispatched $action")
    store.dispatch(action)
  }
}
