package com.fenrolix.android.prex.presentations.ui.order.form

import com.fenrolix.android.prex.presentations.ui.order.OrderUserAction

/**
 * Forwards a "trade now" click on the top traders position ratio to the user action.
 */
class TradeNowOnTopTradersListener(
  private val userAction: OrderUserAction
) : Function0<Unit> {

  /**
   * Reports one click per invoke; repeated clicks are not filtered here.
   */
  override fun invoke() {
    userAction.onClickTradeNowOnTopTradersPositionRatio()
  }

}
