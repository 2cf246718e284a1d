/*
 * Reports a failure by emitting an ErrorAction to the given collector.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitPublicFlowError(
    collector: FlowCollector<Action>,
    exception: Throwable,
) {
    // A null message falls back to a fixed text.
    collector.emit(ErrorAction(exception.message ?: "Unknown error"))
}
