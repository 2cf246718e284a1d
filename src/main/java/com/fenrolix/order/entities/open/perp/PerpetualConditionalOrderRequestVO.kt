package com.fenrolix.order.entities.open.perp

import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class PerpetualConditionalOrderRequestVO(
    val requestId: String,
    val timestamp: String,
    val leverage: Int?,
    val side: OrderSide,
    val triggerValue: TriggerValueVO,
    val amount: PrexNumber?,
    val qty: PrexNumber?,
    val reduceOnly: Boolean,
    val orderAttributionType: OrderAttributionType

) {
    /**
     * These values are read from triggerValue on each access rather than stored, so they always
     * match it.
     */
    val price: PrexNumber? get() = triggerValue.price()
    val direction: ConditionalOrderTriggerDirection? get() = triggerValue.direction()
    val dateTime: String? get() = triggerValue.dateTime()
}
