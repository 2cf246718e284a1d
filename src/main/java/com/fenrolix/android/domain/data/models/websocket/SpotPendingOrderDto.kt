/*
 * Maps a pending spot order message with nullable string fields into a SpotPendingOrderVO. The
 * order id comes in as a parameter rather than from the message. Numbers fall back to ZERO, and a
 * missing symbol becomes "Unknown". Side and trigger direction text is matched without regard to
 * case, and any unmatched value maps to an INVALID or NO_DIRECTION constant.
 */
package com.fenrolix.android.domain.data.models.websocket

import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.order.SpotPendingOrderVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

data class SpotPendingOrderDto(
    val orderId: String?,
    val symbol: String?,
    val side: String?,
    val amount: String?,
    val leavesAmount: String?,
    val qty: String?,
    val triggerPrice:String?,
    val triggerDirection: String?
) {
    /**
     * The orderId argument is used and this.orderId is not read here. A side of "BUY" or "Buy"
     * maps to ORDER_SIDE_BUY, while a null or unrecognised side such as "short" gives
     * ORDER_SIDE_INVALID.
     */
    fun toVO(orderId: String): SpotPendingOrderVO {
        return SpotPendingOrderVO(
            symbolName = this.symbol ?: "Unknown",
            orderSide = when (this.side?.lowercase()) {
                "buy" -> OrderSide.ORDER_SIDE_BUY
                "sell" -> OrderSide.ORDER_SIDE_SELL
                else -> OrderSide.ORDER_SIDE_INVALID
            },
            amount = this.amount.toPrexNumber(PrexNumber.ZERO),
            leavesAmount = this.leavesAmount.toPrexNumber(PrexNumber.ZERO),
            qty = this.qty.toPrexNumber(PrexNumber.ZERO),
            triggerPrice = this.triggerPrice.toPrexNumber(PrexNumber.ZERO),
            orderId = orderId,
            triggerDirection = when(this.triggerDirection?.lowercase()){
                "up"-> ConditionalOrderTriggerDirection.UP
                "down"-> ConditionalOrderTriggerDirection.DOWN
                else-> ConditionalOrderTriggerDirection.NO_DIRECTION
            }
        )
    }
}
