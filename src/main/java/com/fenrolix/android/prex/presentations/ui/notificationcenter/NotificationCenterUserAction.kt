/*
 * Lists the callbacks the notification center page sends to its handler: item clicks carry the
 * item's uuid and timeInfoType, along with settings, refresh and scroll position events.
 */
package com.fenrolix.android.prex.presentations.ui.notificationcenter

interface NotificationCenterUserAction {

    fun onClickNotificationItem(uuid: String, timeInfoType: String)

    fun onClickSettings()

    fun onPullToRefresh()

    fun onLastVisibleIndexChanged(lastVisibleIndex: Int)
}
