/*
 * Builds the flow for one category click. The action is cast, and clickCategoryItem runs with
 * analytics and router inside a cold flow. Failures go to handleClickCategoryItemError, and
 * anything that still escapes is logged.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.trade.domain.router.TradeRouter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class TradeHomeClickCategoryHandler(
  private val analyticsHelper: AnalyticsHelper,
  private val tradeRouter: TradeRouter
) {

  /**
   * The cast runs at invoke time, outside the catch stages, so a wrong action type throws to the
   * caller instead of being logged.
   */
  operator fun invoke(action: Action): Flow<Action> = action
      .let { it as TradeHomeClickCategoryAction }
      .let { clickAction -> flow<Action> { clickCategoryItem(analyticsHelper, clickAction, tradeRouter) } }
      .catchAndHandleThrowable {
          handleClickCategoryItemError(it)
      }
      .catch {
        TradeHomeClickCategoryErrorHandler(action)(this, it)
      }
}
