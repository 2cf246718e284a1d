package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.order.domain.open.repository.OrderRepository

/** Removes the TP/SL of a pending order, optionally navigating back first,
 * then shows a success snackbar.
 */
internal suspend fun TpSlActionProcessor.removePendingOrderTpSlEffect(
    action: RemovePendingOrderTpSlAction,
    orderRepository: OrderRepository
) {
    // Back navigation runs before the request, so the screen closes even when the request throws.
    if (action.doBackNaviAfterRemove) commonRouter.navigateToBack()
    orderRepository.pendingOrderTpSlOrder(
        symbol = action.symbol,
        orderId = action.orderId,
        req = action.req
    )
    // Shown only after the request returns normally.
    messageHandler.showBasicSnackBarAction(
        iconType = LocalStartIconType.SUCCESS,
        message = "Your position has been updated."
    )
}
