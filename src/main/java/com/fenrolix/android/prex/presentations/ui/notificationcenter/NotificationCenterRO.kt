/*
 * Converts a NotificationCenterVO into the state the notification list renders. The sorted
 * notifications are walked once, with date header items placed between the notification entries. A
 * single "Today" header comes before the first entry created today, and a month header starts each
 * run of older entries. Entries from today show a relative time, while older ones show an absolute
 * date. A load-more item is added at the end whenever the VO has a next page cursor.
 */
package com.fenrolix.android.prex.presentations.ui.notificationcenter

import com.fenrolix.android.entities.notificationcenter.NotificationCenterVO
import com.fenrolix.android.entities.notificationcenter.NotificationVO
import com.fenrolix.android.kotlinUtils.datetime.getFormattedDateTime
import com.fenrolix.android.kotlinUtils.datetime.getZonedDateTime
import com.fenrolix.android.kotlinUtils.datetime.isSameMonth
import com.fenrolix.android.kotlinUtils.datetime.isSameYear
import com.fenrolix.android.kotlinUtils.datetime.isToday
import com.fenrolix.android.kotlinUtils.extension.orFalse
import java.time.ZonedDateTime
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

data class NotificationCenterRO(
    val itemList: List<NotificationItem>,
    val isRefreshing: Boolean,
    val showEmpty: Boolean,
    val showRefreshNotice: Boolean,
) {

    companion object {
        private data class TimeInfo(val text: String, val type: String)

        /**
         * showEmpty also requires the first fetch to be finished, so the empty state never appears
         * before any data has arrived. Because the load-more item is part of the list, the state
         * counts as empty only when there are no entries and no next cursor.
         */
        fun fromVO(centerVo: NotificationCenterVO): NotificationCenterRO {
            val list =
                getNotificationItemList(centerVo.notificationSortedList)
                    .toMutableList()
                    .apply {
                        if (centerVo.nextPageCursor != null) {
                            add(NotificationItemLoadMore)
                        }
                    }
            return NotificationCenterRO(
                itemList = list,
                isRefreshing = centerVo.isRefreshing,
                showEmpty = list.isEmpty() && centerVo.isFirstFetchFinished,
                showRefreshNotice = !centerVo.isFirstPullToRefreshDone,
            )
        }

        private fun getNotificationItemList(vos: List<NotificationVO>): List<NotificationItem> {
            val nowInstant = Clock.System.now()
            // cachedMonth is the time of the last month header, and todayFound limits the list to
            // one "Today" header. Entries from today never set cachedMonth. So given today,
            // yesterday in the same month, then last month, the output is Today, entry, this
            // month's header, entry, last month's header, entry.
            var cachedMonth: ZonedDateTime? = null
            var todayFound = false
            val list = mutableListOf<NotificationItem>()
            for (vo in vos) {
                val items: List<NotificationItem> =
                    if (vo.createdAt.isToday()) {
                        if (!todayFound) {
                            todayFound = true
                            listOf(
                                NotificationItemDateInfo("Today"),
                                getNotificationItemNormal(vo, nowInstant, true, true),
                            )
                        } else {
                            listOf(getNotificationItemNormal(vo, nowInstant, true, false))
                        }
                    } else if (cachedMonth?.isSameMonth(vo.createdAt.getZonedDateTime()).orFalse()) {
                        listOf(getNotificationItemNormal(vo, nowInstant, false, false))
                    } else {
                        // A new header is created whenever the month differs from the previous
                        // header's month, even if that month appeared earlier in the list. The
                        // header omits the year for the current year ("MMM") and shows it
                        // otherwise ("yyyy MMM").
                        cachedMonth = vo.createdAt.getZonedDateTime()
                        listOf(
                            NotificationItemDateInfo(
                                cachedMonth.getFormattedDateTime(
                                    if (vo.createdAt.getZonedDateTime().isSameYear(nowInstant.getZonedDateTime())) {
                                        "MMM"
                                    } else {
                                        "yyyy MMM"
                                    },
                                ),
                            ),
                            getNotificationItemNormal(vo, nowInstant, false, true),
                        )
                    }
                list.addAll(items)
            }
            return list
        }

        /**
         * showTopDivider is true only for the first entry under a header, and only when that entry
         * is read.
         */
        private fun getNotificationItemNormal(
            vo: NotificationVO,
            nowInstant: Instant,
            isTimeInfoHhmm: Boolean = false,
            isAddBgColor: Boolean = false,
        ): NotificationItemNormal {
            val timeInfo = getTimeInfo(vo.createdAt, nowInstant, isTimeInfoHhmm)
            return NotificationItemNormal(
                uuid = vo.uuid,
                isRead = vo.isRead,
                title = vo.title,
                content = vo.content,
                timeInfo = timeInfo.text,
                timeInfoType = timeInfo.type,
                showTopDivider = isAddBgColor && vo.isRead,
                groupColor = vo.groupColor,
                groupName = vo.groupName,
            )
        }

        private fun getTimeInfo(createdAt: Instant, nowInstant: Instant, isTimeInfoHhmm: Boolean = false): TimeInfo {
            return if (isTimeInfoHhmm) {
                // Taking absoluteValue keeps the result non-negative even when createdAt is
                // slightly ahead of the clock. The whole units truncate: 59 s gives "Just now", 5
                // min 40 s gives "5 minutes ago", and 3 h 10 min gives "3 hours ago".
                val duration = (nowInstant - createdAt).absoluteValue
                when {
                    duration.inWholeMinutes == 0L -> TimeInfo("Just now", "Now")
                    duration.inWholeHours == 0L -> TimeInfo("${duration.inWholeMinutes} minutes ago", "Minute")
                    else -> TimeInfo("${duration.inWholeHours} hours ago", "Hour")
                }
            } else {
                // Dates in the current year leave out the year. The type "Date" or "Year" is
                // carried as timeInfoType to item clicks.
                if (createdAt.getZonedDateTime().isSameYear(nowInstant.getZonedDateTime())) {
                    TimeInfo(createdAt.getZonedDateTime().getFormattedDateTime("MMM dd, hh:mm a"), "Date")
                } else {
                    TimeInfo(createdAt.getZonedDateTime().getFormattedDateTime("yyyy MMM dd, hh:mm a"), "Year")
                }
            }
        }
    }
}
