/*
 * Describes one currency's earnings for a year, with the yearly cumulative total and per-month
 * entries.
 */
package com.fenrolix.android.entities.earn.earnHistory

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

data class EarnHistoryYearlyHistoryVO(
    val currency: String,
    val timestamp: Instant,
    val cumulativeEarnings: PrexNumber,
    val monthlyHistory: List<EarnHistoryMonthlyHistoryVO>
) {
    companion object {
        val empty = EarnHistoryYearlyHistoryVO(
            currency = "",
            timestamp = Instant.DISTANT_FUTURE,
            cumulativeEarnings = PrexNumber.ZERO,
            monthlyHistory = listOf()
        )
    }

    /**
     * The year is read in UTC, so a timestamp near a year boundary may fall in a different year
     * than in the device's zone.
     */
    val dateTime by lazy { timestamp.toLocalDateTime(TimeZone.UTC) }
}
