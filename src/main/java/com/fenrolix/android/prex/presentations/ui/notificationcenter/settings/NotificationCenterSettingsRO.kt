/*
 * Settings screen state built from the settings value object: the group list and refresh flag pass
 * through unchanged, and only the permission flag is inverted.
 */
package com.fenrolix.android.prex.presentations.ui.notificationcenter.settings

import com.fenrolix.android.entities.notificationcenter.settings.NotificationCenterSettingsVO
import com.fenrolix.android.entities.notificationcenter.settings.NotificationGroupVO

data class NotificationCenterSettingsRO(
    val showAppNotificationNotAllowedNotice: Boolean,
    val notificationGroupList: List<NotificationGroupVO>,
    val isRefreshing: Boolean,
) {
    companion object {
        /**
         * Example: isAppNotificationAllowed false gives showAppNotificationNotAllowedNotice true,
         * so the notice flag is set only when notifications are disallowed.
         */
        fun fromVO(vo: NotificationCenterSettingsVO): NotificationCenterSettingsRO {
            return NotificationCenterSettingsRO(
                showAppNotificationNotAllowedNotice = vo.isAppNotificationAllowed.not(),
                notificationGroupList = vo.notificationGroupList,
                isRefreshing = vo.isRefreshing
            )
        }
    }
}
