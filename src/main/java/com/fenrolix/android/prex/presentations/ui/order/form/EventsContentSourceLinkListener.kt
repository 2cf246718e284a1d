package com.fenrolix.android.prex.presentations.ui.order.form

import com.fenrolix.android.prex.presentations.ui.order.OrderUserAction

/**
 * Extracted content source link listener for market event contents.
 */
class EventsContentSourceLinkListener(
  private val userAction: OrderUserAction
) : Function1<String, Unit> {

  /**
   * Passes the link string on unchanged; nothing about it is checked here.
   */
  override fun invoke(sourceLink: String) {
    userAction.onClickMarketNewsItemSourceLink(sourceLink)
  }

}
