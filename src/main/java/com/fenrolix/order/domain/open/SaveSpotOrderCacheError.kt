/*
 * Reports an HTTP exception to the collector as an ErrorAction.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Action>.saveSpotOrderCacheError(
    e: HttpResponseException
) {
    // When the exception has no message, the fixed fallback text is used instead of null.
    emit(ErrorAction(e.message ?: "Unknown Error"))
}
