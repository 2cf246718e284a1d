/*
 * Runs its steps strictly in order: the optional back navigation happens before the cancel call,
 * so the screen closes even if the cancel then fails; if orderCancel throws, the analytics event
 * and the snackbar are skipped.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.order.domain.open.repository.OrderRepository

/** Cancels a TP/SL order, optionally navigating back first, then logs the
 * update toast and shows a success snackbar.
 */
internal suspend fun TpSlActionProcessor.removeTpSlEffect(
    action: RemoveTpSlAction,
    orderRepository: OrderRepository
) {
    if (action.doBackNaviAfterRemove) commonRouter.navigateToBack()
    orderRepository.orderCancel(
        symbol = action.symbol,
        orderId = action.orderId,
        req = action.req
    )
    // The event is sent only after the cancel returns, with a fixed position_updated message type.
    analyticsHelper.sendEvent(
        event = AnalyticsEvent.OrderUpdateToastView,
        params = mapOf(
            AnalyticsEventParam.Symbol to action.symbol,
            AnalyticsEventParam.MsgType to "position_updated",
            AnalyticsEventParam.ClosingPrice to action.closingPrice,
        )
    )
    messageHandler.showBasicSnackBarAction(
        iconType = LocalStartIconType.SUCCESS,
        message = "Your position has been updated."
    )
}
