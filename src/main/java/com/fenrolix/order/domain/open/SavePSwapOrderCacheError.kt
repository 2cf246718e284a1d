/*
 * Emits an ErrorAction carrying the HTTP exception's message.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Action>.savePSwapOrderCacheError(
    e: HttpResponseException
) {
    // A null message becomes the fixed fallback text, so the action is never given null.
    emit(ErrorAction(e.message ?: "Unknown Error"))
}
