/*
 * Catch handler for the PnlHistoryBannerClick flow. It prints the exception and the action to
 * standard output and emits nothing, so the flow simply ends.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class PnlHistoryBannerClickCatchHandler(private val action: Action) : suspend (FlowCollector<Action>, Throwable) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<Action>,
        e: Throwable
    ) {
        return println("[Redux] Uncaught exception: $e while processing $action")
    }
}
