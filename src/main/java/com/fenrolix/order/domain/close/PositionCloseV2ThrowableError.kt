/*
 * Emits a throwable as an ErrorAction on the flow, with fixed fallback text when its message is
 * null.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitPositionCloseV2ThrowableError(
    collector: FlowCollector<Action>,
    throwable: Throwable,
) {
    collector.emit(
        ErrorAction(
            throwable.message ?: "Unknown Error"
        )
    )
}
