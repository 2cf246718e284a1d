/*
 * Prints an exception that escaped action processing, together with the action, to standard
 * output.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.printUncaughtActionError(e: Throwable, action: Action) {
    println("[Redux] Uncaught exception: $e while processing $action")
}
