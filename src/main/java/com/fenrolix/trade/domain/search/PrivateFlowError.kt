/*
 * Emits any throwable as an ErrorAction on the collector, using "Unknown error" when its message
 * is null.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitPrivateFlowError(e: Throwable) {
    emit(ErrorAction(e.message ?: "Unknown error"))
}
