/*
 * Turns a failure into an ErrorAction on the action flow, falling back to the text "Unknown Error"
 * when the throwable has no message.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitPartialCloseConfirmError(error: Throwable) {
    emit(ErrorAction(msg = error.message ?: "Unknown Error"))
}
