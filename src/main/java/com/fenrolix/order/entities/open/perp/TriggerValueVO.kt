/*
 * Models a conditional-order trigger as either a price with a trigger direction or a date-time
 * string, with accessors that read any variant's fields without a type check.
 */
package com.fenrolix.order.entities.open.perp

import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.kotlinUtils.number.PrexNumber

sealed class TriggerValueVO {
    data class Price(val price: PrexNumber, val direction: ConditionalOrderTriggerDirection) : TriggerValueVO()
    data class Time(val dateTime: String) : TriggerValueVO()

    /**
     * Returns null for Time, so callers can branch on null.
     */
    fun price(): PrexNumber? = when (this) {
        is Price -> price
        is Time -> null
    }

    fun direction(): ConditionalOrderTriggerDirection? = when (this) {
        is Price -> direction
        is Time -> null
    }

    fun dateTime(): String? = when (this) {
        is Price -> null
        is Time -> dateTime
    }
}
