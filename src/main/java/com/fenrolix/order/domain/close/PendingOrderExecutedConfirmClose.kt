/*
 * Handles closing the pop-up shown after a pending TP/SL order executes. It logs a close-click
 * analytics event tagged with the symbol and TP/SL type, then navigates back.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.order.domain.tpsl.PendingOrderExecutedConfirmClickAction

internal suspend fun CloseActionProcessor.closePendingOrderExecutedConfirm(action: PendingOrderExecutedConfirmClickAction) {
    analyticsHelper.sendEvent(
        AnalyticsEvent.PendingTpSlExecutedPopUpCloseClick,
        mapOf(
            AnalyticsEventParam.Symbol to action.symbol,
            AnalyticsEventParam.TpSlType to action.tpSlType,
        )
    )
    commonRouter.navigateToBack()
}
