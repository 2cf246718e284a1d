/*
 * Logs a warning tagged "Search" with the item-click exception's message and emits nothing to the
 * collector.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

class ItemClickErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        Logger.w("Search", "Error in itemClick: ${e.message}")
    }
}
