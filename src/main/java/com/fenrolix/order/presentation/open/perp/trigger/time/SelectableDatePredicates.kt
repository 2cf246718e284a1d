/*
 * Builds date-acceptance predicates for a date picker that reports each candidate date as UTC
 * epoch milliseconds.
 */
package com.fenrolix.order.presentation.open.perp.trigger.time

import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.kotlinUtils.datetime.toLocalDate
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

internal object SelectableDatePredicates {

    // Accepts dates from today up to the given number of days later, both inclusive.
    fun dayAfter(
        today: LocalDate = currentDateTime().toLocalDate(),
        days: Int = 30
    ): (Long) -> Boolean {
        // Millis are read as a UTC date, and today is fixed when dayAfter is called. With days =
        // 30, dates from today through today plus 30 days pass and today plus 31 fails.
        return { utcTimeMillis ->
            val selectedLocalDate = Instant.fromEpochMilliseconds(utcTimeMillis).toLocalDateTime(TimeZone.UTC).date
            selectedLocalDate >= today && selectedLocalDate <= today.plus(
                days,
                DateTimeUnit.DAY
            )
        }
    }


}
