package com.fenrolix.android.kotlinUtils.datetime

import java.time.DayOfWeek
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

fun currentDateTime(): Instant {
    return kotlinx.datetime.Clock.System.now()
}

fun currentEpochMilliseconds(): Long{
    return kotlinx.datetime.Clock.System.now().toEpochMilliseconds()
}

fun currentEpochNanoseconds(): Long{
    return kotlinx.datetime.Clock.System.now().epochTimeInNano()
}

fun Instant.getZonedDateTime(): ZonedDateTime {
    // Instant.toString is ISO-8601 with a "Z" offset, which ZonedDateTime.parse accepts; the
    // result is moved to the device zone.
    return ZonedDateTime.parse(this.toString())
        .withZoneSameInstant(ZoneId.systemDefault())
}

fun getZonedDateTimeNow(): ZonedDateTime {
    return kotlinx.datetime.Clock.System.now().getZonedDateTime()
}

fun ZonedDateTime.isToday(): Boolean {
    val now = getZonedDateTimeNow()
    // The fields of this are read in its own zone and compared with today in the system default
    // zone.
    return this.year == now.year && this.monthValue == now.monthValue && this.dayOfMonth == now.dayOfMonth
}

fun ZonedDateTime.isSameMonth(
    other: ZonedDateTime
): Boolean {
    return this.year == other.year && this.monthValue == other.monthValue
}

fun ZonedDateTime.isSameYear(
    other: ZonedDateTime
): Boolean {
    return this.year == other.year
}

fun ZonedDateTime.getFormattedDateTime(
    pattern: String,
    locale: Locale = Locale.ENGLISH,
    zone: ZoneId = ZoneId.systemDefault()
): String {
    // withZone converts the value into zone before printing, so the receiver's own zone does not
    // change the output.
    return this.format(
        DateTimeFormatter.ofPattern(
            pattern,
            locale
        ).withZone(zone)
    )
}

fun ZonedDateTime.toUtc(): ZonedDateTime = withZoneSameInstant(ZoneOffset.UTC)

fun Instant.isToday(): Boolean {
    return this.getZonedDateTime().isToday()
}

fun Instant.isTodayUtcZero(): Boolean {
    // Both sides use the UTC calendar day, whatever the device zone is.
    val todayUtcZero = currentDateTime().toLocalDateTime(TimeZone.UTC).date
    return toLocalDateTime(TimeZone.UTC).date == todayUtcZero
}

fun Instant.isYesterdayUtcZero(): Boolean {
    val yesterdayUtcZero = currentDateTime().toLocalDateTime(TimeZone.UTC).date.minus(1, DateTimeUnit.DAY)
    return toLocalDateTime(TimeZone.UTC).date == yesterdayUtcZero
}

fun Instant.formatAsTimeStamp(): String{
    return this.getZonedDateTime().getFormattedDateTime(pattern = "yyyy-MM-dd HH:mm:ss 'UTC'", zone = ZoneId.of("UTC"))
}

fun Instant.formatAsTimeStampWithDateDot(): String{
    return this.getZonedDateTime().getFormattedDateTime(pattern = "yyyy.MM.dd HH:mm:ss 'UTC'", zone = ZoneId.of("UTC"))
}

fun Instant.formatAsDisplayEventDate(): String {
    return getZonedDateTime().getFormattedDateTime(
        pattern = "yy.MM.dd, HH:mm",
        zone = ZoneId.of("UTC")
    )
}

fun Instant.formatyyMMdd(): String {
    return this.getZonedDateTime().getFormattedDateTime(pattern = "yy.MM.dd", zone = ZoneId.of("UTC"))
}

fun Instant.formatHHmm(): String {
    return this.getZonedDateTime().getFormattedDateTime(pattern = "HH:mm", zone = ZoneId.of("UTC"))
}

fun Instant.formatHHmmssUTC(): String {
    return this.formatHHmmss(zone = ZoneId.of("UTC"))
}

fun Instant.formatMMMMddyyyy(): String {
    return this.getZonedDateTime().getFormattedDateTime(pattern = "MMMM dd, yyyy", zone = ZoneId.of("UTC"))
}

/**
 * xxx prints "+00:00" rather than "Z" for UTC, so the text reads like "UTC+09:00".
 */
fun Instant.formatMMMdyyyyHHmmssUTCxxx(zone: ZoneId = ZoneId.systemDefault()): String {
    return getZonedDateTime().getFormattedDateTime(pattern = "MMM d, yyyy, HH:mm:ss 'UTC'xxx", zone = zone)
}

fun Instant.formatMMMdyyyy(zone: ZoneId = ZoneId.systemDefault()): String {
    return getZonedDateTime().getFormattedDateTime(pattern = "MMM d, yyyy", zone = zone)
}

fun Instant.formatMMMdd(
    zone: ZoneId = ZoneId.systemDefault()
): String {
    return getZonedDateTime().getFormattedDateTime(pattern = "MMM dd", zone = zone)
}

fun Instant.formatHHmmss(zone: ZoneId = ZoneId.systemDefault()): String {
    return getZonedDateTime().getFormattedDateTime(pattern = "HH:mm:ss", zone = zone)
}

fun Instant.formatUTCxxx(zone: ZoneId = ZoneId.systemDefault()): String {
    return getZonedDateTime().getFormattedDateTime(pattern = "'UTC'xxx", zone = zone)
}

fun Instant.formatUTC(pattern: String): String {
    return getZonedDateTime().getFormattedDateTime(pattern = pattern, zone = ZoneId.of("UTC"))
}

@JvmName("epochTimeInNanoOf")
fun epochTimeInNano(instant: Instant): Long = instant.epochTimeInNano()

fun Instant.epochTimeInNano(): Long {
    // whole milliseconds as nanoseconds plus the sub-millisecond remainder
    return this.toEpochMilliseconds() * 1_000_000L + this.nanosecondsOfSecond % 1_000_000L
}

fun String.toInstantFromNano(): Instant {
    // String.toLong throws NumberFormatException on text that is not a whole number.
    return Instant.fromEpochSeconds(0L, this.toLong())
}

fun Long.toInstantFromNano(): Instant {
    return Instant.fromEpochSeconds(0L, this)
}

fun Instant.toInstantExcludeSeconds(zone: TimeZone): Instant{
    // The time is truncated to the minute on the wall clock of zone and then mapped back to an
    // instant in that same zone.
    val localDateTime = this.toLocalDateTime(zone)
    return LocalDateTime(
        year = localDateTime.year,
        monthNumber = localDateTime.monthNumber,
        dayOfMonth = localDateTime.dayOfMonth,
        hour = localDateTime.hour,
        minute = localDateTime.minute,
        second = 0,
        nanosecond = 0
    ).toInstant(zone)
}

fun Instant.toUTC(): Instant{
    val localDateTime = toLocalDateTime(TimeZone.UTC)
    return localDateTime.toInstant(TimeZone.UTC)
}

fun Int.toInstantFromEpochSeconds(): Instant{
    return Instant.fromEpochSeconds(this.toLong())
}

fun Instant.toLocalDateTimeString(
    zone: TimeZone = TimeZone.currentSystemDefault(),
    pattern: String = "yyyy-MM-dd HH:mm:ss"
): String {
    // ofPattern without a locale uses the default locale for names and text.
    return DateTimeFormatter.ofPattern(pattern).format(
        this.toLocalDateTime(zone).toJavaLocalDateTime()
    ).toString()
}

fun Instant.toDayOfWeek(
    zone: TimeZone = TimeZone.currentSystemDefault()
): DayOfWeek {
    return this.toLocalDateTime(zone).dayOfWeek
}

fun Instant.toDayOfWeekString(
    zone: TimeZone = TimeZone.currentSystemDefault()
): String {
    return this.toLocalDateTime(zone).dayOfWeek.toString()
}

// Utility functions for common time APIs usage
fun formatAsEventPeriod(
    start: Instant,
    end: Instant
): String {
    val startDateTime = start.getZonedDateTime()
    val endDateTime = end.getZonedDateTime()
    // The end date shows its year only when it is in a later year than the start. For example,
    // 24.03.01 - 03.15 UTC.
    val endPattern = if (endDateTime.toUtc().year > startDateTime.toUtc().year) "yy.MM.dd" else "MM.dd"
    return "${
        startDateTime.toUtc().getFormattedDateTime(
            pattern = "yy.MM.dd",
            zone = ZoneOffset.UTC
        )
    } - ${
        endDateTime.toUtc().getFormattedDateTime(
            pattern = endPattern,
            zone = ZoneOffset.UTC
        )
    } UTC"
}

/**
 * Formats an integer representing seconds into a "dD HH:mm:ss" string.
 */
fun Int.formatSecondToddDhhmmss(): String {
    // Example: 90061 gives "1D 01:01:01".
    val seconds = this
    val minutes = seconds / 60
    val hours = minutes / 60
    val days = hours / 24

    val remainingSeconds = seconds % 60
    val remainingMinutes = minutes % 60
    val remainingHours = hours % 24

    // String.format without a locale uses the default locale.
    return String.format("%dD %02d:%02d:%02d", days, remainingHours, remainingMinutes, remainingSeconds)
}

/**
 * Formats a Duration into a "HH:mm:ss" string.
 *
 * This extension function converts a Duration into a string representation in the format "HH:mm:ss",
 * where HH represents hours, mm represents minutes, and ss represents seconds.
 */
fun Duration.formatSecondToHHmmss(): String {
    val totalSeconds = this.toLong(DurationUnit.SECONDS)
    // Hours are not capped at 24, so 90061 s gives "25:01:01". Fractional seconds are truncated.
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60

    return java.lang.String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
}

/**
 * Formats a Duration into a "mm:ss" string.
 *
 * This extension function converts a Duration into a string representation in the format "mm:ss",
 * where mm represents minutes and ss represents seconds.
 */
fun Duration.formatSecondTommss(): String {
    val totalSeconds = this.toLong(DurationUnit.SECONDS)
    // Minutes are not capped at 60, so 3725 s gives "62:05".
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60

    return java.lang.String.format(Locale.US, "%02d:%02d", minutes, seconds)
}

fun Duration.formatSecondToHHmm(): String {
    val totalSeconds = this.toLong(DurationUnit.SECONDS)
    // Seconds are dropped, not rounded, so 3599 s gives "00:59".
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60

    return java.lang.String.format(Locale.US, "%02d:%02d", hours, minutes)
}

fun Instant.toLocalDate(zone: TimeZone = TimeZone.currentSystemDefault()): LocalDate{
    return toLocalDateTime(zone).date
}

fun Instant.toLocalTime(zone: TimeZone = TimeZone.currentSystemDefault()): LocalTime{
    return toLocalDateTime(zone).time
}

/**
 * Returns a pretty formatted string of the Duration.
 *
 * This extension function formats a Duration into a short, human-readable string
 * of days, hours, minutes and seconds. Zero-valued units are omitted. Units after
 * the days part are each preceded by a space.
 *
 * For example:
 * - "5 day 3 hour 30 min" for 5 days, 3 hours, and 30 minutes
 * - "1 day 15 min" for 1 day and 15 minutes
 *
 * @return A formatted string representing the Duration.
 *
 * Note: Fractional seconds are always ignored.
 */
fun Duration.prettyFormatted(): String {
    val days = inWholeDays
    val hours = (inWholeHours % 24).toInt()
    val minutes = (inWholeMinutes % 60).toInt()
    val seconds = (inWholeSeconds % 60).toInt()
    val nanoSeconds = (inWholeNanoseconds % 1_000_000_000).toInt()

    // There is no trim here, so when days is 0 the text starts with a space, as in " 3 hour". Unit
    // words are never pluralized. A duration under one second gives an empty string.
    return buildString {
        if (days > 0L) append("$days day")
        if (hours > 0) append(" $hours hour")
        if (minutes > 0) append(" $minutes min")
        if (seconds > 0) append(" $seconds sec")
    }
}

/**
 * Returns a full formatted string upto the least non-zero unit.
 *
 * This extension function formats a Duration into a detailed, human-readable string.
 * It displays all applicable time units present in the duration, starting
 * from the largest non-zero unit. Units with a value of 1 are singular, otherwise plural.
 * Units with a value of zero are omitted. The output is formatted with spaces
 * separating the units.
 *
 * For example:
 * - "1 day 3 hours 45 minutes 20 seconds"
 * - "5 days"
 * - "2 hours 1 minute"
 * - "20 seconds"
 * - "3 minutes 5 seconds"
 *
 * @return A formatted full string representing the Duration.
 */
fun Duration.toFullString(): String {
    val days = inWholeDays
    val hours = (inWholeHours % 24).toInt()
    val minutes = (inWholeMinutes % 60).toInt()
    val seconds = (inWholeSeconds % 60).toInt()
    val nanoSeconds = (inWholeNanoseconds % 1_000_000_000).toInt()

    // Only units greater than 0 are added.
    return buildString {
        if (days > 0) append("$days day${if (days > 1) "s" else ""}")
        if (hours > 0) append(" $hours hour${if (hours > 1) "s" else ""}")
        if (minutes > 0) append(" $minutes minute${if (minutes > 1) "s" else ""}")
        if (seconds > 0) append(" $seconds second${if (seconds > 1) "s" else ""}")
    }.trim()
}

fun Instant.formatMMMdyyyyHHmmUTC(): String {
    return getZonedDateTime().getFormattedDateTime(pattern = "MMM d, yyyy, HH:mm 'UTC'", zone = ZoneId.of("UTC"))
}

fun Instant.roundDownToPreviousMinuteBoundary(minutes: Long): Instant {
    val currentEpochTime = this.epochTimeInNano()
    // A minutes value of 0 makes the modulo throw ArithmeticException.
    val minutesInNanos = minutes * 60 * 1_000_000_000L // convert minutes to nanoseconds
    // Boundaries count from the epoch, so 15 turns 10:37:42 into 10:30:00 UTC.
    val nearestValue = currentEpochTime - (currentEpochTime % minutesInNanos) // get nearest previous lowest minute boundary.
    return nearestValue.toInstantFromNano()
}

fun Instant.formatAsLastUpdateTime(): String {
    return getZonedDateTime().getFormattedDateTime(pattern = "MMM d 'at' HH:mm 'UTC'", zone = ZoneId.of("UTC"))
}
