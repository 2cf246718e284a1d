/*
 * Turns a failure into one ErrorAction holding the throwable's message, or "Unknown error" when
 * that message is null.
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitPublicSymbolsError(
    e: Throwable
) {
    ErrorAction(
        e.message ?: "Unknown error"
    )
        .run {
            emit(this)
        }
}
