/*
 * Carries a fetched later page and cursor, which the reducer merges into loaded state.
 */
package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.android.entities.notificationcenter.NotificationVO

internal data class NotificationCenterLoadNextSuccessAction(
    val notificationList: List<NotificationVO>,
    val nextPageCursor: String?,
) : NotificationCenterAction()
