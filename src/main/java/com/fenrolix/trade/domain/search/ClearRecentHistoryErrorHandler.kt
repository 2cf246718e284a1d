/*
 * Logs a warning tagged "Search" with the exception's message and emits no action to the collector
 * it receives.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

class ClearRecentHistoryErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        Logger.w("Search", "clearRecentHistory exception ${e.message}")
    }
}
