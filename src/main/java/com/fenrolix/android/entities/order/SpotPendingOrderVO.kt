/*
 * Describes one pending spot order behind the IPendingOrderVO contract, carrying its symbol,
 * trigger price and direction, side, amounts and quantity as PrexNumber values.
 */
package com.fenrolix.android.entities.order

import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class SpotPendingOrderVO(
    override val symbolName: String,
    override val triggerPrice: PrexNumber,
    override val orderId: String,
    override val orderSide: OrderSide,
    override val amount: PrexNumber,
    override val leavesAmount: PrexNumber,
    override val qty: PrexNumber,
    override val triggerDirection: ConditionalOrderTriggerDirection,
) : IPendingOrderVO {
    companion object {
        /**
         * Gives blank identifiers, zero numbers, an invalid side and no trigger direction, so no
         * field is null.
         */
        fun empty(): SpotPendingOrderVO = SpotPendingOrderVO(
            symbolName = "",
            triggerPrice = PrexNumber.ZERO,
            orderId = "",
            orderSide = OrderSide.ORDER_SIDE_INVALID,
            amount = PrexNumber.ZERO,
            leavesAmount = PrexNumber.ZERO,
            qty = PrexNumber.ZERO,
            triggerDirection = ConditionalOrderTriggerDirection.NO_DIRECTION
        )
    }
}
