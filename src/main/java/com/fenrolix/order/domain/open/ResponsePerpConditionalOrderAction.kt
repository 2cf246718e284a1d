/*
 * Result OrderAction that wraps the open order item returned for a perpetual conditional order.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.position.OpenOrderItemVO

data class ResponsePerpConditionalOrderAction(
    val resVO: OpenOrderItemVO
): OrderAction()
