/*
 * Trigger date and time details for a perpetual order, plus its order type and a validity flag.
 */
package com.fenrolix.order.entities.open.perp.config

import com.fenrolix.android.entities.OrderTypeDto

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime

interface PerpetualDateTimeConfigVO {
    val orderType: OrderTypeDto
    val triggerDateTime: Instant
    val triggerTimestampString: String
    val triggerDate: LocalDate
    val triggerTime: LocalTime
    val dayAfter: Int
    val hasValidTriggerDateTime: Boolean
}
