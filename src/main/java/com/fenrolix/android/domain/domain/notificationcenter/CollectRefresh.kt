/*
 * Reloads the notification center from its first page and emits the result as a refresh success
 * action. Pending next-page and previous-page loads are cancelled first. A stored flag records
 * whether a pull to refresh with a known first item has happened, and that flag travels with the
 * emitted result.
 */
package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.android.domain.data.repositories.NotificationCenterRepository
import com.fenrolix.core.helpers.SharedPreferenceHelper
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun collectRefresh(
    processor: NotificationCenterActionProcessor,
    collector: FlowCollector<NotificationCenterAction>,
    action: NotificationCenterRefreshAction,
    repository: NotificationCenterRepository,
    helper: SharedPreferenceHelper,
) {
    processor.cancelLoadNextAndPrev()

    val firstUUID = action.firstItemUUID
    // Only a pull to refresh with a known first item marks items read and sets the flag to true.
    // Any other refresh just reads the flag, getting false if it was never saved.
    val isFirstPullToRefreshDone = when {
        action.isPullToRefresh && firstUUID != null -> {
            repository.markAllAsRead(firstUUID)
            helper.save("PREFERENCE_KEY_NOTIFICATION_CENTER_FIRST_PULL_TO_REFRESH_DONE", true)
            true
        }
        else -> {
            helper.load("PREFERENCE_KEY_NOTIFICATION_CENTER_FIRST_PULL_TO_REFRESH_DONE", false)
        }
    }

    // A null cursor with a page size of 20 asks for the first page.
    val result = repository.getNotifications(
        null,
        false,
        20
    )
    collector.emit(
        NotificationCenterRefreshSuccessAction(
            result.notificationList,
            result.nextPageCursor,
            result.notificationList.firstOrNull()?.uuid,
            isFirstPullToRefreshDone
        )
    )
}
