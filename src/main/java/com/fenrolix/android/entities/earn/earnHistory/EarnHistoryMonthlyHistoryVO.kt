/*
 * Holds one month of earnings: a cumulative total, a per-campaign breakdown and that month's daily
 * entries, with lazily derived UTC date fields.
 */
package com.fenrolix.android.entities.earn.earnHistory

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

data class EarnHistoryMonthlyHistoryVO(
    val timestamp: Instant,
    val cumulativeEarnings: PrexNumber,
    val cumulativeEarningList: List<EarnsByCampaignVO>,
    val dailyHistory: List<EarnHistoryDailyHistoryVO>
) {
    /**
     * Gives the short English month name; for example, an instant in March UTC gives "Mar". The
     * fixed locale keeps this text the same whatever the device language is.
     */
    val monthText by lazy {
        timestamp.toLocalDateTime(TimeZone.UTC).month.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
    }

    val dateTime by lazy {
        timestamp.toLocalDateTime(TimeZone.UTC)
    }

    companion object {
        /**
         * A single shared placeholder with a zero total and no entries; its DISTANT_FUTURE
         * timestamp means monthText and dateTime come out as a far-future date.
         */
        val empty = EarnHistoryMonthlyHistoryVO(
            timestamp = Instant.DISTANT_FUTURE,
            cumulativeEarnings = PrexNumber.ZERO,
            cumulativeEarningList = emptyList(),
            dailyHistory = emptyList()
        )
    }
}
