/*
 * Adapts OrderUserAction to a two-argument function that handles top trader clicks in the symbol
 * leaderboard feed item.
 */
package com.fenrolix.android.prex.presentations.ui.order.form

import com.fenrolix.android.prex.presentations.ui.order.OrderUserAction
import com.fenrolix.android.prex.presentations.ui.order.form.positionFeed.composable.FeedItemRO

/**
 * Forwards a symbol leaderboard top trader click to the user action.
 */
class TopTraderClickListener(
  private val userAction: OrderUserAction
) : Function2<Int, @ParameterName("clickedTrader")
FeedItemRO.SymbolLeaderboardTopTraders.TopTraderRO, Unit> {

  /**
   * traderIdx and clickedTrader are passed through unchanged, and the index is not checked against
   * anything here.
   */
  override fun invoke(traderIdx: Int, clickedTrader: FeedItemRO.SymbolLeaderboardTopTraders.TopTraderRO) {
    userAction.onClickSymbolLeaderboardTopTrader(traderIdx, clickedTrader)
  }

}
