package com.fenrolix.android.prex.presentations.ui.order.form

import com.fenrolix.android.prex.ext.lastVisibleItemIndex

/**
 * Infinite scroll detection: requests more feeds when the contents list
 * is scrolled near the end of the loaded feeds.
 */
internal fun loadMoreIfNearEnd(
  orderFormRO: OrderFormRO,
  orderFormAnimationState: OrderFormAnimationState,
  onLoadMore: () -> Unit
) {
  // Load more once the last visible item index reaches feeds.size - 4
  val isNearEnd = orderFormRO.socialFeedRO.feeds.isNotEmpty() && (
      orderFormAnimationState.contentsState.scrollState.lastVisibleItemIndex()
          >= orderFormRO.socialFeedRO.feeds.size - 4
      )
  // With 20 feeds this fires once item 16 is visible, and again on every call while it stays so;
  // empty feeds never fire it.
  if (isNearEnd) {
    onLoadMore()
  }
}
