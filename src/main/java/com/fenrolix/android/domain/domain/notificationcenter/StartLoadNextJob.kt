/*
 * Launches the next-page load in the given scope and stores its Job on the processor, replacing
 * any job stored before.
 */
package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.android.domain.data.repositories.NotificationCenterRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun startLoadNextJob(
    processor: NotificationCenterActionProcessor,
    scope: CoroutineScope,
    repository: NotificationCenterRepository,
    action: NotificationCenterLoadNextAction
) {
    processor.loadNextJob = scope.launch {
        loadNextPage(repository, action, processor)
    }
}
