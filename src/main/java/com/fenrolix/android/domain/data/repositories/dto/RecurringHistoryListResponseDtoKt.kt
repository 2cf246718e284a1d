/*
 * Turns recurring-history responses into view objects and replaces each missing field with a
 * default value.
 */
@file:JvmName("RecurringHistoryListResponseDtoKt")

package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.recurring.history.RecurringHistoryItemVO
import com.fenrolix.android.entities.recurring.history.RecurringHistoryVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import kotlinx.datetime.Instant

fun RecurringHistoryListResponseDto.toVo(id: String): RecurringHistoryVO {
    // The period name is matched case-insensitively, so "recurring_order_period_day" matches
    // RECURRING_ORDER_PERIOD_DAY, and a null or unknown name also falls back to that entry.
    val resolvedPeriod = RecurringOrderPeriod.entries.firstOrNull {
        it.name.equals(period, ignoreCase = true)
    } ?: RecurringOrderPeriod.RECURRING_ORDER_PERIOD_DAY
    // A missing currency becomes an empty string, and a missing amount or day becomes zero.
    return RecurringHistoryVO(
        recurringId = id,
        currency = currency ?: "",
        amount = amount.toPrexNumber(PrexNumber.ZERO),
        period = resolvedPeriod.toVo(day ?: 0),
        items = orders.map { it.toVo() },
    )
}

/**
 * A null amount or qty becomes zero, and a null timestamp becomes Instant.DISTANT_PAST.
 */
fun RecurringHistoryListResponseDto.RecurringHistory.toVo(): RecurringHistoryItemVO {
    return RecurringHistoryItemVO(
        amount = amount.toPrexNumber(PrexNumber.ZERO),
        qty = qty.toPrexNumber(PrexNumber.ZERO),
        timestamp = timestamp?.toInstantFromNano() ?: Instant.DISTANT_PAST,
    )
}
