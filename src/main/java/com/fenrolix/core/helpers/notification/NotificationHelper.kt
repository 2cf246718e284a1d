/*
 * Boolean checks on app-wide notifications, the default channel, and whether a channel exists.
 */
package com.fenrolix.core.helpers.notification

interface NotificationHelper {
    fun isAppNotificationEnabled(): Boolean
    fun isDefaultNotificationChannelEnabled(): Boolean
    fun isChannelAlreadyCreated(channelId: String): Boolean
}
