/*
 * Identifies a pending order to act on by symbol and order id, with its page category and
 * attribution type, as a TpSlRatioAction; every field is required.
 */
package com.fenrolix.order.domain.tpsl.ratio

import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.tpsl.TpSlPageCategory

data class RemovePendingOrderTpSlRatioAction(
    val symbol: String,
    val orderId: String,
    val tpSlPageCategory: TpSlPageCategory,
    val orderAttributionType: OrderAttributionType,
) : TpSlRatioAction()
