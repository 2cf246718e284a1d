/*
 * Builds a per-action error callback in the (collector, throwable) shape that only prints the
 * failure with its action and emits nothing.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class UncaughtActionLogger(
    private val action: Action,
) : suspend (FlowCollector<Action>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Action>,
        e: Throwable,
    ) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }

}
