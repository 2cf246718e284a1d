/*
 * Used as a flow catch handler: it prints the exception with the action being processed and emits
 * nothing, so the flow just completes.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class UncaughtExceptionLogger(
    private val action: Action,
) {
    internal suspend fun handle(collector: FlowCollector<Action>, e: Throwable) = run {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
