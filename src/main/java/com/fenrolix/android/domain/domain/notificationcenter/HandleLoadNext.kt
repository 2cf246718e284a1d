/*
 * Starts a next-page load unless the same action is already recorded. coroutineScope suspends the
 * caller until the launched job finishes.
 */
package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.android.domain.data.repositories.NotificationCenterRepository
import kotlinx.coroutines.coroutineScope

internal suspend fun handleLoadNext(
    processor: NotificationCenterActionProcessor,
    repository: NotificationCenterRepository,
    action: NotificationCenterLoadNextAction
) {
    // Skip a request identical to the one already in flight
    if (processor.lastLoadNextAction == action) return
    // The action is recorded before launching, so duplicates arriving meanwhile are skipped.
    processor.lastLoadNextAction = action
    coroutineScope {
        startLoadNextJob(processor, this, repository, action)
    }
}
