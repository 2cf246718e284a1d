/*
 * Refresh request with pull-to-refresh flag; the reducer leaves state unchanged.
 */
package com.fenrolix.android.domain.domain.notificationcenter

internal data class NotificationCenterRefreshAction(
    val isPullToRefresh: Boolean,
    val firstItemUUID: String? = null
) : NotificationCenterAction()
