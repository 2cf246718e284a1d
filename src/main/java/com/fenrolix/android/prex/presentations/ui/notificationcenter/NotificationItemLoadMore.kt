/*
 * A stateless NotificationItem variant; as an object, every load-more entry is this one instance.
 */
package com.fenrolix.android.prex.presentations.ui.notificationcenter

internal object NotificationItemLoadMore: NotificationItem
