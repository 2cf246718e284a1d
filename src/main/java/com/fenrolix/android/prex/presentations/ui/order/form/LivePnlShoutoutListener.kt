/*
 * Adapts OrderUserAction to a one-argument function, so it can be passed wherever a LivePnlRO
 * click callback is expected; the clicked item is handed to onClickLivePnlShoutout unchanged.
 */
package com.fenrolix.android.prex.presentations.ui.order.form

import com.fenrolix.android.prex.presentations.ui.order.OrderUserAction
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.FeedItemRO

/**
 * Forwards a live PnL shoutout click to the user action.
 */
class LivePnlShoutoutListener(
  private val userAction: OrderUserAction
) : Function1<FeedItemRO.SymbolLivePnlRO.LivePnlRO, Unit> {

  override fun invoke(livePnl: FeedItemRO.SymbolLivePnlRO.LivePnlRO) {
    userAction.onClickLivePnlShoutout(livePnl)
  }

}
