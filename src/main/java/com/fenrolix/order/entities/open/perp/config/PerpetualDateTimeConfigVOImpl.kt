/*
 * Adapts the user's date-time input into a trigger config for a perpetual order. The four trigger
 * values are lazy and read from the input on first access. The validity flag is computed at
 * construction, so it reflects the time the instance was built.
 */
package com.fenrolix.order.entities.open.perp.config

import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.order.entities.open.common.DateTimeInputVO

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime

data class PerpetualDateTimeConfigVOImpl(
    override val orderType: OrderTypeDto,
    private val dateTimeInputVO: DateTimeInputVO,
) : PerpetualDateTimeConfigVO {

    companion object {
        private const val SELECTABLE_DAY_AFTER = 30

        /**
         * The empty config is a market order, so its trigger time is always treated as valid.
         */
        val empty = PerpetualDateTimeConfigVOImpl(
            orderType = OrderTypeDto.ORDER_TYPE_MARKET,
            dateTimeInputVO = DateTimeInputVO.empty
        )
    }

    override val triggerDateTime: Instant by lazy {
        dateTimeInputVO.inputDateTime
    }
    override val triggerTimestampString: String by lazy {
        dateTimeInputVO.timestampString
    }
    override val triggerDate: LocalDate by lazy {
        dateTimeInputVO.date
    }
    override val triggerTime: LocalTime by lazy {
        dateTimeInputVO.time
    }

    /**
     * The number of days ahead a user can select is fixed at 30.
     */
    override val dayAfter: Int = SELECTABLE_DAY_AFTER

    /**
     * Only time-triggered stop-market orders need a future trigger time; all other order types
     * pass.
     */
    override val hasValidTriggerDateTime: Boolean = when (orderType) {
        OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME -> dateTimeInputVO.isAfterNow()
        else -> true
    }
}
