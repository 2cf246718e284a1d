/*
 * Turns an HttpResponseException into a SearchErrorAction with its status and message and emits
 * it, whereas the other search handlers only log.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class PrivateFlowErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Action>, e: HttpResponseException) {
        collector.emit(SearchErrorAction(e.status, e.message))
    }
}
