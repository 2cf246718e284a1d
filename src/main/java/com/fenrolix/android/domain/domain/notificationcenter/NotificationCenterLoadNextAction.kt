/*
 * Page-load request keyed by uuid; the reducer leaves state unchanged for it.
 */
package com.fenrolix.android.domain.domain.notificationcenter

internal data class NotificationCenterLoadNextAction(val uuid: String) : NotificationCenterAction()
