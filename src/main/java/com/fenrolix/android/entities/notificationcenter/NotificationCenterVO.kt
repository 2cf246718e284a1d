/*
 * Immutable snapshot of a paged notification list: the sorted items, refresh and first-fetch
 * flags, and the first and next page cursors; new states come from copying it.
 */
package com.fenrolix.android.entities.notificationcenter

data class NotificationCenterVO(
    val notificationSortedList: List<NotificationVO>,
    val isRefreshing: Boolean,
    val isFirstFetchFinished: Boolean,
    val nextPageCursor: String?,
    val firstCursor: String?,
    val isFirstPullToRefreshDone: Boolean
) {
    companion object {
        /**
         * Starting state before any fetch: no items or cursors, marked refreshing, first fetch not
         * finished.
         */
        fun empty(): NotificationCenterVO {
            return NotificationCenterVO(
                notificationSortedList = emptyList(),
                isRefreshing = true,
                isFirstFetchFinished = false,
                nextPageCursor = null,
                firstCursor = null,
                isFirstPullToRefreshDone = true
            )
        }
    }
}
