/*
 * Turns an HTTP failure while loading the last trade into a failure action with a fixed message,
 * and logs the exception message at debug level.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.core.Logger

internal fun FeedActionProcessor.onLastTradeError(e: HttpResponseException) {
    dispatcher.dispatch(
        action = LastTradeFailureAction(
            error = "Failed to load last trade"
        )
    )
    Logger.d("Failed to get last trade, e: ${e.message}")
}
