/*
 * Prints an uncaught error together with the action being processed; InitActionHandler uses it in
 * its last catch.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs action processing errors
 */
internal class ActionErrorLogger(
    private val action: Action
) {
    suspend operator fun invoke(collector: FlowCollector<Action>, throwable: Throwable) {
        // The action appears through its string form, and the output goes to standard output.
        println("[Redux] Uncaught exception: $throwable while processing $action")
    }
}
