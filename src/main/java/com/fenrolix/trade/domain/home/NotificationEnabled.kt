/*
 * Asks remote configuration whether the notification center is enabled and returns its answer
 * unchanged.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.core.repository.RemoteConfigRepository

internal suspend fun notificationEnabled(
    remoteConfigRepository: RemoteConfigRepository,
): Boolean {
    return remoteConfigRepository.notificationCenterEnable()
}
