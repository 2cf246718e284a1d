/*
 * Declares the three close-flow analytics callbacks that CloseAnalyticsDelegator gives default
 * bodies.
 */
package com.fenrolix.android.prex.presentations.ui.close

import com.fenrolix.android.entities.close.CloseVO

interface CloseAnalyticsEvent {
    fun onClosePositionClick()
    fun onClosePositionPageView(closeVO: CloseVO, closeCategory: String)
    fun onPositionClosedConfirmPageView(closeType: String, eventLocation: String)
}
