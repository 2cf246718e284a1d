package com.fenrolix.android.prex.presentations.ui.order.form

import com.fenrolix.android.prex.presentations.ui.order.OrderUserAction

/**
 * Forwards an info click on the top traders position ratio to the user action.
 */
class InfoOnTopTradersListener(
  private val userAction: OrderUserAction
) : Function0<Unit> {

  /**
   * Each invoke reports one click; no state is kept here.
   */
  override fun invoke() {
    userAction.onClickInfoOnTopTradersPositionRatio()
  }

}
