/*
 * Action for a socket disconnect on one symbol; both navigation flags default to false.
 */
package com.fenrolix.order.domain.open

data class OrderSocketDisconnectedAction(
    val symbol: String,
    val isGoToPosition: Boolean = false,
    val isGoToHoldings: Boolean = false,
) : OrderAction()
