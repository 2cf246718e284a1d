/*
 * Success counterpart of the pending-order update, identifying the order by symbol and orderId
 * alone.
 */
package com.fenrolix.order.domain.tpsl

internal data class RequestUpdatePendingOrderTpSlSubmitSuccessAction(
    val symbol: String,
    val orderId: String,
): TpSlAction()
