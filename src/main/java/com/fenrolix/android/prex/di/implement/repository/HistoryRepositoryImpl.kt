/*
 * Builds daily profit-and-loss history from rest data, snapping each entry to a UTC start-of-day
 * instant. Null timestamps become Instant.DISTANT_PAST, and missing PnL values become
 * PrexNumber.ZERO.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.domain.data.repositories.HistoryRepository
import com.fenrolix.android.entities.history.PSwapPnlHistoryVO
import com.fenrolix.android.entities.history.PnLHistoryItem
import com.fenrolix.android.entities.history.SpotPnlHistoryVO
import com.fenrolix.android.entities.history.TotalPnlHistoryVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.datetime.toLocalDate
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.prex.data.datasources.rest.HistoryDataSource
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlin.time.Duration.Companion.days

internal class HistoryRepositoryImpl(
    private val historyDataSource: HistoryDataSource
) : HistoryRepository {
    override suspend fun getTotalPnlHistory(): TotalPnlHistoryVO {
        val pnlHistoryDtos = historyDataSource.getTotalPnlHistory()
        // Kotlin's sortedBy places null timestamps first, so the newest timestamped entry ends up
        // last.
        val totalPnlHistories = pnlHistoryDtos.history.sortedBy { it.timestamp }
        val last = totalPnlHistories.lastOrNull()
        // An empty history gives Instant.DISTANT_PAST as the update time.
        val realTime: Instant = last?.timestamp?.toInstantFromNano() ?: Instant.DISTANT_PAST
        // The newest entry is kept out of the daily list and only sets updateTime. For example,
        // entries t1<t2<t3 give daily items t1 and t2, with updateTime t3.
        val data = totalPnlHistories.dropLast(1).map {
            PnLHistoryItem(
                //use UTC timezone
                date = it.timestamp
                    ?.toInstantFromNano()
                    ?.toLocalDate()
                    ?.atStartOfDayIn(TimeZone.UTC) ?: Instant.DISTANT_PAST,
                pnl = it.totalPnl.toPrexNumber(PrexNumber.ZERO)
            )
        }
        return TotalPnlHistoryVO(
            updateTime = realTime,
            dailyPnlHistory = data
        )
    }

    override suspend fun getPSwapPnlHistory(): PSwapPnlHistoryVO =
        historyDataSource.getPSwapPnlHistory().toVO()

    override suspend fun getSpotPnlHistory(): SpotPnlHistoryVO {
        val pnlHistoryDtos = historyDataSource.getSpotPnlHistory()
        val pnlHistories = pnlHistoryDtos.history.sortedBy { it.timestamp }
        // Unlike total history, the update time here comes from the device clock, not from the
        // data.
        val nowTimestamp = System.currentTimeMillis()
        val realTime = Instant.fromEpochMilliseconds(nowTimestamp)
        val today = realTime.toLocalDate().atStartOfDayIn(TimeZone.UTC)
        // This yields 30 instants, oldest first, running from today minus 29 days to today.
        val last30Days = ((29).downTo(0)).map { delta ->
            today - delta.days
        }
        // If two entries fall on the same day, associate keeps the later one, which is the newest
        // because the list is sorted. Entries outside the 30-day window are never looked up.
        val response = pnlHistories.associate {
            (it.timestamp
                ?.toInstantFromNano()
                ?.toLocalDate()
                ?.atStartOfDayIn(TimeZone.UTC) ?: Instant.DISTANT_PAST) to
                    it.spotPnlV2.toPrexNumber(PrexNumber.ZERO)
        }
        // Days with no entry get ZERO, so the list always has exactly 30 items.
        val data = last30Days.map {
            PnLHistoryItem(
                //use UTC timezone
                date = it,
                pnl = response[it] ?: PrexNumber.ZERO
            )
        }
        return SpotPnlHistoryVO(
            dailyPnLItems = data,
            updateTime = realTime
        )
    }
}
