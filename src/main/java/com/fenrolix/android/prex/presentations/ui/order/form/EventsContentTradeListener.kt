package com.fenrolix.android.prex.presentations.ui.order.form

import com.fenrolix.android.prex.presentations.ui.order.OrderUserAction

/**
 * Extracted content trade button listener for market event contents.
 */
class EventsContentTradeListener(
  private val userAction: OrderUserAction
) : Function2<String, String, Unit> {

  /**
   * Arguments keep their order, so first and second must match the callee's parameters.
   */
  override fun invoke(first: String, second: String) {
    userAction.onClickMarketNewsItemTradeButton(first, second)
  }

}
