/*
 * Supplies a catch handler that prints the error and the action to standard output and emits
 * nothing, so the flow ends quietly.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class TradeNowUncaughtLogger(
    private val action: Action
) {

    operator fun invoke(): suspend FlowCollector<Action>.(Throwable) -> Unit = { e ->
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
