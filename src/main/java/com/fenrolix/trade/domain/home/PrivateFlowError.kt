/*
 * Converts a throwable into an ErrorAction and emits it, falling back to "Unknown error" when its
 * message is null.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Action>.emitPrivateFlowError(
    e: Throwable
) {
    emit(ErrorAction(msg = e.message ?: "Unknown error"))
}
