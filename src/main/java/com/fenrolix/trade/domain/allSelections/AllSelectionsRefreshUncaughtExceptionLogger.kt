/*
 * Last step for refresh errors: prints the throwable and the action to standard output and emits
 * nothing, so the flow ends.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class AllSelectionsRefreshUncaughtExceptionLogger(val action: Action) {
    operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        println("[Redux] Uncaught exception: ${e} while processing $action")
    }
}
