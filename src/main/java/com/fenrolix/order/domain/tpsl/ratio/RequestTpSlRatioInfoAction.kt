/*
 * Carries the same four fields as the removal action, plus two that may be null.
 */
package com.fenrolix.order.domain.tpsl.ratio

import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.tpsl.TpSlPageCategory

data class RequestTpSlRatioInfoAction(
    val symbol: String,
    val orderId: String,
    val tpSlOrderId: String?,
    val tpSlPageCategory: TpSlPageCategory,
    val initPriceRatio: String?,
    val orderAttributionType: OrderAttributionType,
) : TpSlRatioAction()
