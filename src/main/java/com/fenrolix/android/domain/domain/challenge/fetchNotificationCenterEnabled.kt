/*
 * Reads the notification-center flag from the remote config repository.
 */
package com.fenrolix.android.domain.domain.challenge

internal suspend fun ChallengeActionProcessor.fetchNotificationCenterEnabled(): Boolean {
    return remoteConfigRepository.notificationCenterEnable()
}
