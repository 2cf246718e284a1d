/*
 * A notification list entry holding one notification's identifier, read state, text, time info,
 * group label and colour, and top-divider flag.
 */
package com.fenrolix.android.prex.presentations.ui.notificationcenter

internal data class NotificationItemNormal(
    val uuid: String,
    val isRead: Boolean,
    val title: String,
    val content: String,
    val timeInfo: String,
    val timeInfoType: String,
    val showTopDivider: Boolean,
    val groupColor: String,
    val groupName: String,
): NotificationItem
