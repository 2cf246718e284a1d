/*
 * Callbacks that the order result screen sends user actions to. Implementers must supply the first
 * seven, while the feed-sharing hooks default to doing nothing.
 */
package com.fenrolix.android.prex.presentations.ui.order.result

interface OrderResultBaseUserAction {
    fun closeOrderResult()
    fun onOrderResultPageOpened(isOpened: Boolean)
    fun onClickOrderResultDoneBtn()
    fun onClickConditionalOrderResultDoneBtn()
    fun onLowTradeCostBannerClick()
    fun onClickRecurringEntryView()
    fun onSetPriceButtonClicked()

    // Share to position feed
    fun onShareToPositionFeedChanged(isChecked: Boolean) {}
    fun onShareToPositionFeedNudgeShowed() {}
    fun onClickConfirmShareToFeedNudge() {}
}
