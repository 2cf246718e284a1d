/*
 * Page-load request keyed by uuid; the reducer leaves state unchanged for it.
 */
package com.fenrolix.android.domain.domain.notificationcenter

internal data class NotificationCenterLoadPrevAction(val uuid: String) : NotificationCenterAction()
