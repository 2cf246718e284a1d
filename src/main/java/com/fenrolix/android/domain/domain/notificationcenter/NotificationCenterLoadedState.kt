package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.android.entities.notificationcenter.NotificationVO

/**
 * Notification center loaded state
 * 
 * @property notificationSortedList Notification items, sorted by [NotificationVO.comparator]
 * @property nextPageCursor next page cursor - (load next)
 * @property isRefreshing whether refreshing is ongoing or not
 * @property firstCursor first page cursor (load prev)
 * @property isFirstPullToRefreshDone whether first pull-to-refresh is done
 */
internal data class NotificationCenterLoadedState(
    val notificationSortedList: List<NotificationVO>,
    val nextPageCursor: String?,
    val isRefreshing: Boolean,
    val firstCursor: String?,
    val isFirstPullToRefreshDone: Boolean,
) : NotificationCenterState() {
    
    /**
     * Copy with next page of notification list
     * 
     * @param nextList next page list
     * @param nextPageCursor next page cursor
     */
    fun copyWithNext(nextList: List<NotificationVO>, nextPageCursor: String?): NotificationCenterLoadedState {
        // The existing list comes first in the merge, so on a duplicate uuid the item already held
        // is kept and the incoming one is dropped. isRefreshing is not touched.
        return this.copy(notificationSortedList = mergeNotificationLists(notificationSortedList, nextList), nextPageCursor = nextPageCursor)
    }
    
    /**
     * Copy with previous page of notification list
     * 
     * @param prevList previous page list
     * @param firstCursor first page cursor
     */
    fun copyWithPrev(prevList: List<NotificationVO>, firstCursor: String?): NotificationCenterLoadedState {
        // The merged result is re-sorted rather than prepended, and existing items win on
        // duplicate uuids, as in copyWithNext.
        return this.copy(notificationSortedList = mergeNotificationLists(notificationSortedList, prevList), firstCursor = firstCursor)
    }
    
    /**
     * Copy with updated notification VO, replacing the item with the same uuid
     * 
     * @param vo updated notification VO
     */
    fun copyWithUpdatedNotification(vo: NotificationVO): NotificationCenterLoadedState {
        // The list order is kept and not re-sorted. If no uuid matches, the result holds the same
        // items.
        return this.copy(
            notificationSortedList = this.notificationSortedList.map { if (it.uuid == vo.uuid) vo else it },
        )
    }

    /**
     * Copy with isRefreshing indicator
     * 
     * @param isRefreshing is Refreshing or not
     */
    fun copyWithIsRefreshing(isRefreshing: Boolean): NotificationCenterLoadedState {
        return this.copy(isRefreshing = isRefreshing)
    }
    
    companion object {
        /**
         * Create [NotificationCenterLoadedState] from first page of notification list
         * 
         * @param vos The notification list for the first page
         * @param nextPageCursor next page cursor
         * @param firstCursor Cursor for the first item
         * @param isFirstPullToRefreshDone whether first pull-to-refresh is done
         */
        fun create(
            vos: List<NotificationVO>,
            nextPageCursor: String?,
            firstCursor: String?,
            isFirstPullToRefreshDone: Boolean,
        ): NotificationCenterLoadedState {
            // De-duplicate the notification list by [NotificationVO.uuid]
            val distinctUuidList = vos.distinctBy { vo -> vo.uuid }

            // Sort the notification list by [NotificationVO.comparator]
            val sortedList = distinctUuidList.sortedWith(NotificationVO.comparator)

            // isRefreshing always starts false, so a refresh success clears the refreshing
            // indicator.
            return NotificationCenterLoadedState(
                notificationSortedList = sortedList,
                nextPageCursor = nextPageCursor,
                isRefreshing = false,
                firstCursor = firstCursor,
                isFirstPullToRefreshDone = isFirstPullToRefreshDone,
            )
        }

        /**
         * Merge two notification lists
         * 
         * This function performs following steps:
         * 1. (Concat)
         * 2. De-duplicate notificationVO by uuid
         * 3. Sort by [NotificationVO.comparator]
         * 
         * @param vos1 list to be merged
         * @param vos2 list to be merged
         */
        private fun mergeNotificationLists(vos1: List<NotificationVO>, vos2: List<NotificationVO>): List<NotificationVO> {
            // distinctBy keeps the first occurrence, so vos1 wins. For example, vos1=[a(read)] and
            // vos2=[a(unread), b] give a(read) and b, which are then sorted.
            return (vos1 + vos2).distinctBy { vo -> vo.uuid }.sortedWith(NotificationVO.comparator)
        }
    }
}
