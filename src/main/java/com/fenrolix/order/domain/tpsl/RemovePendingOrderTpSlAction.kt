/*
 * Pairs a symbol and order id with a TP/SL request DTO as one TpSlAction.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.order.domain.open.data.dto.ConditionalOrderTpSlOrderRequestDto

data class RemovePendingOrderTpSlAction(
    val symbol: String,
    val orderId: String,
    val req: ConditionalOrderTpSlOrderRequestDto,
    val doBackNaviAfterRemove: Boolean = false,
) : TpSlAction()
