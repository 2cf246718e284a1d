/*
 * Declares the fields shared by pending conditional orders; updateSocketData in OrderCancelVO
 * reads them after checking which concrete type it received.
 */
package com.fenrolix.android.entities.order

import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber

sealed interface IPendingOrderVO {
    val symbolName: String
    val orderId: String
    val triggerPrice: PrexNumber
    val orderSide: OrderSide
    val triggerDirection: ConditionalOrderTriggerDirection
    val qty: PrexNumber
    val amount: PrexNumber
    val leavesAmount: PrexNumber
}
