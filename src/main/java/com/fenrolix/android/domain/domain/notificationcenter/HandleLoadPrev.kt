/*
 * Starts a previous-page load unless the same action is already recorded. coroutineScope suspends
 * the caller until the launched job finishes.
 */
package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.android.domain.data.repositories.NotificationCenterRepository
import kotlinx.coroutines.coroutineScope

internal suspend fun handleLoadPrev(
    processor: NotificationCenterActionProcessor,
    repository: NotificationCenterRepository,
    action: NotificationCenterLoadPrevAction
) {
    // Skip a request identical to the one already in flight
    if (processor.lastLoadPrevAction == action) return
    // The action is recorded before launching, so duplicates arriving meanwhile are skipped.
    processor.lastLoadPrevAction = action
    coroutineScope {
        startLoadPrevJob(processor, this, repository, action)
    }
}
