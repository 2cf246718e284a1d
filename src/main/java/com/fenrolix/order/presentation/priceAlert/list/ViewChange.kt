/*
 * Holds view-only changes; PullRefresh carries the refresh flag that reducers copy into the page.
 */
package com.fenrolix.order.presentation.priceAlert.list

object ViewChange {

  data class PullRefresh(
    val isRefresh: Boolean
  )
}
