/*
 * Returns the notification center switch unchanged from the remote config repository.
 */
package com.fenrolix.android.domain.domain.asset

internal suspend fun showNotificationCenterDeferred(processor: AssetActionProcessor) = processor.remoteConfigRepository.notificationCenterEnable()
