/*
 * Launches the previous-page fetch in the given scope and stores its Job on the processor,
 * replacing any job stored before.
 */
package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.android.domain.data.repositories.NotificationCenterRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun startLoadPrevJob(
    processor: NotificationCenterActionProcessor,
    scope: CoroutineScope,
    repository: NotificationCenterRepository,
    action: NotificationCenterLoadPrevAction
) {
    processor.loadPrevJob = scope.launch {
        fetchPrevPage(processor, repository, action)
    }
}
