/*
 * Builds the flow for a RequestPnLHistoryAction: requestPnLHistoryFlow emits into it, errors
 * caught by catchHttpError go to onRequestPnLHistoryError, and the final catch prints any
 * exception still reaching it.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun PnLHistoryActionProcessor.requestPnLHistoryEffect(action: Action): Flow<Action> {
    val action = action as RequestPnLHistoryAction

    return flow<Action> {
        // coroutineScope lets requestPnLHistoryFlow start child coroutines and makes the flow wait
        // for all of them before completing.
        coroutineScope {
            requestPnLHistoryFlow(this@requestPnLHistoryEffect, action, this@flow)
        }
    }.catchHttpError { error ->
        onRequestPnLHistoryError(error)
    }.catch { e -> println("[Redux] Uncaught exception: $e while processing $action") }
}
