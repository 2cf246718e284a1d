package com.fenrolix.android.prex.presentations.ui.order.form

import com.fenrolix.android.prex.presentations.ui.order.OrderUserAction
import com.fenrolix.core.widget.TopTradersPositionsRO

/**
 * Forwards a banner position click to the user action.
 */
class BannerItemClickListener(
  private val userAction: OrderUserAction
) : Function1<TopTradersPositionsRO.Position, Unit> {

  /**
   * Hands on the clicked Position as received; the only state held is userAction.
   */
  override fun invoke(position: TopTradersPositionsRO.Position) {
    userAction.onClickBannerItem(position)
  }

}
