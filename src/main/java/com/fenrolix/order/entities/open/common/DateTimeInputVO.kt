/*
 * Holds a form's date-time as an Instant, with Instant.DISTANT_PAST standing for "not set". It
 * derives the local date, local time and an epoch-nanosecond timestamp string, resolving date and
 * time in the system's default time zone. Date and time pickers each replace one part and keep the
 * other. applyDefaultTimeIfEmpty fills an unset value with a time two minutes ahead of now.
 */
package com.fenrolix.order.entities.open.common

import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import com.fenrolix.android.kotlinUtils.datetime.epochTimeInNano
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.datetime.toLocalDate
import com.fenrolix.android.kotlinUtils.datetime.toLocalTime
import kotlin.time.Duration
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

data class DateTimeInputVO(
    val inputDateTime: Instant
) {
    companion object {
        val empty = DateTimeInputVO(Instant.DISTANT_PAST)
    }
    /**
     * Lazy values are computed once per instance, so date and time keep the time zone that was
     * current at first access even if the system zone changes later.
     */
    private val dateTime: LocalDateTime by lazy { inputDateTime.toLocalDateTime(TimeZone.currentSystemDefault()) }
    val date: LocalDate by lazy { dateTime.date }
    val time: LocalTime by lazy { dateTime.time }
    val timestampString: String by lazy { inputDateTime.epochTimeInNano().toString() } // epoch time in nanoseconds

    fun isEmpty(): Boolean = inputDateTime == Instant.DISTANT_PAST
    fun isAfterNow(): Boolean = inputDateTime > currentDateTime()
}

fun DateTimeInputVO.applyDefaultTimeIfEmpty(): DateTimeInputVO {
    return if (isEmpty()) {
        // "2m" parses to two minutes, so an unset value becomes now plus 2 minutes.
        copy(inputDateTime = currentDateTime().plus(Duration.parse("2m")))
    } else {
        this
    }
}

fun DateTimeInputVO.applyDate(value: LocalDate): DateTimeInputVO {
    return copy(inputDateTime = keepTimeAndUpdateDate(this.inputDateTime, value))
}

fun DateTimeInputVO.applyTime(value: LocalTime): DateTimeInputVO {
    return copy(inputDateTime = keepDateAndUpdateTime(this.inputDateTime, value))
}

fun DateTimeInputVO.applyTimestampString(value: String): DateTimeInputVO {
    return copy(inputDateTime = value.toInstantFromNano())
}

private fun keepTimeAndUpdateDate(instant: Instant, date: LocalDate): Instant {
    // Only the date is replaced. The old instant's clock time is kept, and the combined local
    // date-time is resolved in the system default zone.
    val time = instant.toLocalTime()
    return LocalDateTime(date, time).toInstant(TimeZone.currentSystemDefault())
}

private fun keepDateAndUpdateTime(instant: Instant, time: LocalTime): Instant {
    // This mirrors keepTimeAndUpdateDate: the old date is kept and only the clock time is
    // replaced.
    val date = instant.toLocalDate()
    return LocalDateTime(date, time).toInstant(TimeZone.currentSystemDefault())
}
