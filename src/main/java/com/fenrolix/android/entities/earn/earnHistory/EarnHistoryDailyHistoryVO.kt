/*
 * Holds one day of earnings history: cumulative earnings, an APR with its showUpToApr flag, and
 * APR and earnings lists broken down by campaign.
 */
package com.fenrolix.android.entities.earn.earnHistory

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

data class EarnHistoryDailyHistoryVO(
    val timestamp: Instant,
    val cumulativeEarnings: PrexNumber,
    val showUpToApr: Boolean,
    val apr: PrexNumber,
    val aprList: List<AprsByCampaignVO>,
    val earningList: List<EarnsByCampaignVO>
) {
    /**
     * Built once on first read and always taken in UTC rather than the device zone, so the
     * calendar day matches the monthly entries.
     */
    val dateTime: LocalDateTime by lazy {
        timestamp.toLocalDateTime(TimeZone.UTC)
    }
}
