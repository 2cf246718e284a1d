/*
 * Converts an HTTP failure from the specs request into a trade-home error action that carries the
 * response status and message.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

suspend fun handleRequestSpecsError(
    collector: FlowCollector<Action>,
    e: HttpResponseException,
) {
    collector.emit(
        ResponseTradeHomeErrorAction(
            e.status,
            e.message
        )
    )
}
