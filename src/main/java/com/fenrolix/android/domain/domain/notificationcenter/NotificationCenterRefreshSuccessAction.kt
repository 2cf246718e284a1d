/*
 * Carries one fetched page of notifications, its two paging cursors, and whether the first
 * pull-to-refresh has finished.
 */
package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.android.entities.notificationcenter.NotificationVO

data class NotificationCenterRefreshSuccessAction(
  val notificationList: List<NotificationVO>,
  val nextPageCursor: String?,
  val firstCursor: String?,
  val isFirstPullToRefreshDone: Boolean,
) : NotificationCenterAction()
