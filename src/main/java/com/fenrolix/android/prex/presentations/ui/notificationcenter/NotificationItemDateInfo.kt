/*
 * A notification list entry carrying only a date string, implementing NotificationItem.
 */
package com.fenrolix.android.prex.presentations.ui.notificationcenter

internal data class NotificationItemDateInfo(
    val date: String
): NotificationItem
