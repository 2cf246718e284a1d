/*
 * Turns an HTTP failure into one ErrorAction emitted to the collector.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Action>.emitErrorAction(it: HttpResponseException) {
    emit(
        ErrorAction(
            msg = it.message ?: "Unknown Error"
        )
    )
}
