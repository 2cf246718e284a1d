/*
 * Reports an HttpResponseException as an ErrorAction carrying its message, or the fixed text
 * "Unknown Error" when the message is null.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.handleClearDataFlowError(e: HttpResponseException) {
    emit(
        ErrorAction(
            msg = e.message ?: "Unknown Error"
        )
    )
}
