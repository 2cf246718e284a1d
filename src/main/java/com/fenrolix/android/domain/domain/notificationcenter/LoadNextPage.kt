/*
 * Fetches the next ten notifications, passing the action's uuid as aboutType. It then clears the
 * processor's pending load-next action and dispatches the new page and its cursor as a success
 * action.
 */
package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.android.domain.data.repositories.NotificationCenterRepository

internal suspend fun loadNextPage(
    repository: NotificationCenterRepository,
    action: NotificationCenterLoadNextAction,
    processor: NotificationCenterActionProcessor,
) {
    val response = repository.getNotifications(
        aboutType = action.uuid,
        isBanner = false,
        limit = 10,
    )

    processor.lastLoadNextAction = null
    processor.dispatcher.dispatch(
        NotificationCenterLoadNextSuccessAction(
            notificationList = response.notificationList,
            nextPageCursor = response.nextPageCursor,
        ),
    )
}
