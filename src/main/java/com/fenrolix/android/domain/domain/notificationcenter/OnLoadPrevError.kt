/*
 * Clears the recorded previous-page action after an HTTP error, so an identical request can run
 * again.
 */
package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.android.entities.common.error.HttpResponseException

internal fun onLoadPrevError(
    processor: NotificationCenterActionProcessor,
    e: HttpResponseException
) {
    processor.lastLoadPrevAction = null
}
