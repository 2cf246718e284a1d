/*
 * Carries the clicked notification, its time info type, its list position and an authentication
 * flag.
 */
package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.android.entities.notificationcenter.NotificationVO

data class NotificationCenterClickItemAction(
    val notification: NotificationVO,
    val timeInfoType: String,
    val listOrder: Int,
    val isAuthenticated: Boolean,
) : NotificationCenterAction()
