/*
 * Turns an HTTP failure into a trade-home error action carrying its status and message, then emits
 * it to the collector.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitResponseError(
    collector: FlowCollector<Action>,
    e: HttpResponseException,
) {
    // Suspends until the collector has taken the action.
    collector.emit(
        ResponseTradeHomeErrorAction(
            e.status,
            e.message,
        )
    )
}
