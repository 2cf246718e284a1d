/*
 * Submits a TP/SL change for a pending order and reports success. The screen is closed before the
 * request is sent. The success snackbar and the success action, carrying the symbol and order id,
 * follow only if pendingOrderTpSlOrder returns without throwing. Otherwise the exception
 * propagates to the caller after navigation has already happened.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.order.domain.open.repository.OrderRepository

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TpSlActionProcessor.requestUpdatePendingOrderTpSlOrderSubmitFlow(
    collector: FlowCollector<RequestUpdatePendingOrderTpSlSubmitSuccessAction>,
    orderRepository: OrderRepository,
    action: RequestUpdatePendingOrderTpSlSubmitAction,
) {
    commonRouter.navigateToBack()
    orderRepository.pendingOrderTpSlOrder(action.symbol, action.orderId, action.req)
    messageHandler.showBasicSnackBarAction(
        iconType = LocalStartIconType.SUCCESS,
        message = "Your position has been updated"
    )
    collector.emit(RequestUpdatePendingOrderTpSlSubmitSuccessAction(action.symbol, action.orderId))
}
