/*
 * Maps an HTTP response exception to a SearchErrorAction that carries its status and message, then
 * emits it.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitPublicFlowError(e: HttpResponseException) {
    emit(SearchErrorAction(e.status, e.message))
}
