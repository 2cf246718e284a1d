/*
 * Action that submits an updated TpSl for the pending order named by symbol and orderId.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.order.domain.open.data.dto.ConditionalOrderTpSlOrderRequestDto

internal data class RequestUpdatePendingOrderTpSlSubmitAction(
    val symbol: String,
    val orderId: String,
    val req: ConditionalOrderTpSlOrderRequestDto
): TpSlAction()
