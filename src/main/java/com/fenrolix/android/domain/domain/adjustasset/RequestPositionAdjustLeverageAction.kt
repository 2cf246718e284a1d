/*
 * Carries one leverage change for the position at a symbol and slot, tagged with a request id and
 * order attribution type.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class RequestPositionAdjustLeverageAction(
    val requestId: String,
    val symbol: String,
    val slot: Int,
    val leverage: PrexNumber,
    val orderAttributionType: OrderAttributionType,
): PositionAdjustLeverageAction()
