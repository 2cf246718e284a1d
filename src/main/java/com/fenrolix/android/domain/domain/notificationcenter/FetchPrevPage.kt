/*
 * Fetches up to 10 notifications relative to the action's uuid and dispatches them, with the last
 * item's uuid or null for an empty page.
 */
package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.android.domain.data.repositories.NotificationCenterRepository

internal suspend fun fetchPrevPage(
    processor: NotificationCenterActionProcessor,
    repository: NotificationCenterRepository,
    action: NotificationCenterLoadPrevAction
) {
    val result = repository.getNotifications(
        action.uuid,
        true,
        10
    )
    // This is cleared only after a successful fetch, so the same previous-page request may run
    // again.
    processor.lastLoadPrevAction = null
    processor.dispatcher.dispatch(
        NotificationCenterLoadPrevSuccessAction(
            result.notificationList,
            result.notificationList.lastOrNull()?.uuid
        )
    )
}
