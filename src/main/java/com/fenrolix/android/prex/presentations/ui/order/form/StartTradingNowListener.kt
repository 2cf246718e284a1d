package com.fenrolix.android.prex.presentations.ui.order.form

import com.fenrolix.android.prex.presentations.ui.order.OrderUserAction

/**
 * Forwards a "start trading now" click to the user action.
 */
class StartTradingNowListener(
  private val userAction: OrderUserAction
) : Function0<Unit> {

  /**
   * No arguments reach the callee; every invoke reports one click.
   */
  override fun invoke() {
    userAction.onClickStartTradingNow()
  }

}
