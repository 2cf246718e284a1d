/*
 * Runs the side-effect flow for a share trade performance error action and keeps its failures out
 * of the action stream. It casts the action, builds a cold flow that emits everything from the
 * action's `error()` flow, then passes it through two error handlers and a final `catch` that
 * logs.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal fun ShareTradePerformanceActionProcessor.errorActionTransformer(action: Action): Flow<Action> =
    (action as ShareTradePerformanceErrorAction).let { reduxAction ->
        flow {
            // The cast happens eagerly in `let`, so a wrong action type throws to the caller
            // rather than reaching the logging `catch`.
            emitAll(reduxAction.error())
        }
            .catchHttpError(handleCommonError = true) { }
            .catchAndHandleThrowable { throw it }
    }
        .catch { logUncaughtErrorAction(action, it) }
