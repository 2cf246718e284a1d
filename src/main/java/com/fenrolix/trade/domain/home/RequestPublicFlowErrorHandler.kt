/*
 * Turns a failure into an ErrorAction on the collector, with a fixed fallback text when the
 * throwable has no message.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Action>.emitPublicFlowError(cause: Throwable) {
    emit(ErrorAction(cause.message ?: "Unknown error"))
}
