/*
 * Converts recurring orders between server data and app values, and turns a list response into
 * RecurringItemVO items. The day number is kept apart from the period enum: toDayValue pulls it
 * out, and toVo or toRecurringPeriod put it back.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.recurring.RecurringPeriod
import com.fenrolix.android.entities.recurring.list.RecurringItemVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

/**
 * Compares against enum constant names, so a period string must match a name exactly; null or any
 * other string gives Unspecified.
 */
private fun String?.toRecurringPeriod(day: Int): RecurringPeriod = when(this){
    RecurringOrderPeriod.RECURRING_ORDER_PERIOD_DAY.name -> RecurringPeriod.Daily
    RecurringOrderPeriod.RECURRING_ORDER_PERIOD_WEEK.name -> RecurringPeriod.Weekly(day)
    RecurringOrderPeriod.RECURRING_ORDER_PERIOD_MONTH.name -> RecurringPeriod.Monthly(day)
    else -> RecurringPeriod.Unspecified
}

/**
 * Exhaustive over the enum, so no else branch is needed; dayValue is dropped for Daily.
 */
fun RecurringOrderPeriod.toVo(dayValue: Int):RecurringPeriod = when(this){
    RecurringOrderPeriod.RECURRING_ORDER_PERIOD_DAY -> RecurringPeriod.Daily
    RecurringOrderPeriod.RECURRING_ORDER_PERIOD_WEEK -> RecurringPeriod.Weekly(dayValue)
    RecurringOrderPeriod.RECURRING_ORDER_PERIOD_MONTH -> RecurringPeriod.Monthly(dayValue)
}

/**
 * Daily and any other unmatched period give 0, and Weekly(3) gives 3.
 */
fun RecurringPeriod.toDayValue():Int = when(this){
    is RecurringPeriod.Daily -> 0
    is RecurringPeriod.Weekly -> this.dayOfWeek
    is RecurringPeriod.Monthly -> this.dayOfMonth
    else -> 0
}

/**
 * Unspecified falls back to DAY, so mapping it out and back gives Daily.
 */
fun RecurringPeriod.toDto():RecurringOrderPeriod = when(this){
    is RecurringPeriod.Daily -> RecurringOrderPeriod.RECURRING_ORDER_PERIOD_DAY
    is RecurringPeriod.Weekly -> RecurringOrderPeriod.RECURRING_ORDER_PERIOD_WEEK
    is RecurringPeriod.Monthly -> RecurringOrderPeriod.RECURRING_ORDER_PERIOD_MONTH
    else -> RecurringOrderPeriod.RECURRING_ORDER_PERIOD_DAY
}

fun RecurringListResponseDto.toVo():List<RecurringItemVO> = recurringOrders.map { it.toVo() }

/**
 * A null id becomes an empty string and a null day becomes 0.
 */
fun RecurringListResponseDto.RecurringOrder.toVo() = RecurringItemVO(
    itemId = this.id ?: "",
    period = this.period.toRecurringPeriod(this.day?.toInt() ?: 0),
    amount = this.amount.toPrexNumber(PrexNumber.ZERO)
)
