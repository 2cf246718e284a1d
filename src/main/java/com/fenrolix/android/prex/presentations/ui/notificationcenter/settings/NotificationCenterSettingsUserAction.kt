/*
 * Callbacks for toggling a named group, allowing app notifications, pull-to-refresh and page
 * resume.
 */
package com.fenrolix.android.prex.presentations.ui.notificationcenter.settings

interface NotificationCenterSettingsUserAction {
    fun onClickNotificationGroupSwitch(enabled: Boolean, groupName: String)
    fun onClickAllowAppNotification()
    fun pullToRefresh()
    fun onPageResumed()
}
