/*
 * Immutable value object holding the app-level notification permission, the per-group settings
 * list and a refresh flag.
 */
package com.fenrolix.android.entities.notificationcenter.settings

data class NotificationCenterSettingsVO(
    val isAppNotificationAllowed: Boolean,
    val notificationGroupList: List<NotificationGroupVO>,
    val isRefreshing: Boolean,
){
    companion object{
        /**
         * Default state: notifications treated as allowed, no groups and not refreshing.
         */
        fun empty(): NotificationCenterSettingsVO {
            return NotificationCenterSettingsVO(
                isAppNotificationAllowed = true,
                notificationGroupList = emptyList(),
                isRefreshing = false,
            )
        }
    }
}
