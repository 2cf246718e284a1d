/*
 * Prints an uncaught exception to standard output, together with the action that was being
 * processed when it failed.
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class SymbolListActionErrorLogger(private val action: Action) {
    operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
