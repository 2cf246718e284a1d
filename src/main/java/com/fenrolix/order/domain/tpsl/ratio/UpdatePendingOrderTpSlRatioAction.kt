/*
 * Action with the inputs for setting a pending order's TpSl trigger price ratio, which is held as
 * a String. orderId is required here, unlike the nullable ids in TpSlRatioReadyState.
 */
package com.fenrolix.order.domain.tpsl.ratio

import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.tpsl.TpSlPageCategory

data class UpdatePendingOrderTpSlRatioAction(
    val symbol: String,
    val orderId: String,
    val tpSlPageCategory: TpSlPageCategory,
    val triggerPriceRatio: String,
    val conditionalOrderTriggerDirection: ConditionalOrderTriggerDirection,

    val orderAttributionType: OrderAttributionType,

    ): TpSlRatioAction()
