/*
 * Carries a fetched earlier page and cursor, which the reducer merges and stores as firstCursor.
 */
package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.android.entities.notificationcenter.NotificationVO

internal data class NotificationCenterLoadPrevSuccessAction(
    val notificationList: List<NotificationVO>,
    val firstCursor: String?,
) : NotificationCenterAction()
