/*
 * Common marker type for the rows the notification list renders.
 */
package com.fenrolix.android.prex.presentations.ui.notificationcenter

interface NotificationItem
