/*
 * Lets an action flow report an HTTP failure as a trade-home error action, in the same stream as
 * its other actions.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an [ResponseTradeHomeErrorAction] for an [HttpResponseException].
 */
internal suspend fun FlowCollector<Action>.emitHttpErrorAction(e: HttpResponseException) {
    // Only the status and message are passed on, not the exception itself.
    emit(ResponseTradeHomeErrorAction(e.status, e.message))
}
