/*
 * Clears the recorded next-page action after an HTTP error, so an identical request can run again.
 */
package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.android.entities.common.error.HttpResponseException

internal fun onLoadNextError(
    processor: NotificationCenterActionProcessor,
    e: HttpResponseException
) {
    processor.lastLoadNextAction = null
}
