/*
 * Handles an HTTP failure of postRedDot by logging the exception message and emitting an
 * ErrorAction to the collector.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.socialFeedRedDotReadError(
    e: HttpResponseException
) {
    Logger.i("OrderForm", "postRedDot Failed. ${e.message}", category = "socialFeedRedDotReadAction")
    // A null exception message becomes "Unknown Error", so the emitted ErrorAction always carries
    // text.
    emit(ErrorAction(e.message ?: "Unknown Error"))
}
