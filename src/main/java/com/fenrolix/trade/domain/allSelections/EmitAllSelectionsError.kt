/*
 * Turns an HttpResponseException into a ResponseAllSelectionsErrorAction that carries its status
 * and message, and emits it to the action flow.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitAllSelectionsError(e: HttpResponseException) {
    emit(ResponseAllSelectionsErrorAction(e.status, e.message))
}
