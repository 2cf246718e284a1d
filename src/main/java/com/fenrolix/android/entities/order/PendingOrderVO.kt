package com.fenrolix.android.entities.order

import com.fenrolix.android.entities.ConditionalOrderAction
import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.ConditionalOrderType
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

data class PendingOrderVO(
    override val symbolName: String,
    override val triggerPrice: PrexNumber,
    override val orderId: String,
    override val orderSide: OrderSide,
    override val amount: PrexNumber,
    override val leavesAmount: PrexNumber,
    override val qty: PrexNumber,
    override val triggerDirection: ConditionalOrderTriggerDirection,
    val triggerTimestamp: String? = null,
    val slot: Int,
    val initLeverage: Int,
    val action: ConditionalOrderAction,
    val conditionalOrderType: ConditionalOrderType,
    val orderTpTriggerPrice: PrexNumber,
    val orderSlTriggerPrice: PrexNumber,
    val orderTpTriggerPriceRatio: PrexNumber,
    val orderSlTriggerPriceRatio: PrexNumber,
    val isReduceOnly: Boolean,
) : IPendingOrderVO {

    companion object {
        /**
         * Placeholder with zero amounts and prices, empty ids, and INVALID or NO_DIRECTION enums.
         * triggerTimestamp is null here, so triggerTimestampInstant is null as well.
         */
        fun empty(): PendingOrderVO {
            return PendingOrderVO(
                symbolName = "",
                orderSide = OrderSide.ORDER_SIDE_INVALID,
                amount = PrexNumber.ZERO,
                leavesAmount = PrexNumber.ZERO,
                qty = PrexNumber.ZERO,
                orderId = "",
                triggerPrice = PrexNumber.ZERO,
                triggerTimestamp = null,
                triggerDirection = ConditionalOrderTriggerDirection.NO_DIRECTION,
                slot = 0,
                initLeverage = 0,
                action = ConditionalOrderAction.INVALID,
                conditionalOrderType = ConditionalOrderType.Invalid,
                orderTpTriggerPrice = PrexNumber.ZERO,
                orderSlTriggerPrice = PrexNumber.ZERO,
                orderTpTriggerPriceRatio = PrexNumber.ZERO,
                orderSlTriggerPriceRatio = PrexNumber.ZERO,
                isReduceOnly = false
            )
        }
    }

    /**
     * Parsed from the nanosecond string on first read and then kept; null when triggerTimestamp is
     * null. As a body property it takes no part in equals, hashCode or copy.
     */
    val triggerTimestampInstant: Instant? by lazy {
        triggerTimestamp?.toInstantFromNano()
    }
}
