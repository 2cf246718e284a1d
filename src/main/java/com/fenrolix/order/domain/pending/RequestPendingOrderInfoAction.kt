/*
 * Asks for one order's info by symbol name and order id, and the reducer does not change state for
 * it.
 */
package com.fenrolix.order.domain.pending

data class RequestPendingOrderInfoAction(
    val symbolName: String,
    val orderId: String,
) : PendingOrderAction()
