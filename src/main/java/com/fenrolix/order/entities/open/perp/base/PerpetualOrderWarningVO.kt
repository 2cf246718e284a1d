/*
 * Sealed set of warnings that may be raised when executing a perpetual order.
 */
package com.fenrolix.order.entities.open.perp.base

import com.fenrolix.android.entities.OrderSide

sealed interface PerpetualOrderWarningVO {
    data class AddPositionOnProfitBoostPosition(
        val positionId: String,
        val orderSide: OrderSide
    ) : PerpetualOrderWarningVO
}
