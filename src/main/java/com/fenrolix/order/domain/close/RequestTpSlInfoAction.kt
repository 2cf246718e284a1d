/*
 * A CloseAction that carries a required symbol plus a nullable position id, order id and closing
 * price.
 */
package com.fenrolix.order.domain.close

data class RequestTpSlInfoAction(
    val positionId: String?,
    val symbol: String,
    val orderId: String?,
    val closingPrice: String?,
) : CloseAction()
