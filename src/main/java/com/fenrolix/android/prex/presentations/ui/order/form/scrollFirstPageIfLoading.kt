package com.fenrolix.android.prex.presentations.ui.order.form

/**
 * Scrolls the contents list back to the top while the first feed page is loading
 * and more pages are available.
 */
internal suspend fun scrollFirstPageIfLoading(
  orderFormRO: OrderFormRO,
  orderFormAnimationState: OrderFormAnimationState
) {
  // Scroll to top logic for first page load
  if (orderFormRO.socialFeedRO.initialPageLoading && orderFormRO.socialFeedRO.hasNext) {
    // Runs only when both flags hold; index 0 with offset 0 puts the first item at the top.
    orderFormAnimationState.contentsState.scrollState.scrollToItem(0, 0)
  }
}
