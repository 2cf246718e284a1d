/*
 * Narrows a stream of Redux actions to the symbol-item click actions. It drops every other action
 * type and keeps the order in which actions arrive.
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickItemActionFilter(private val upstream: Flow<Action>) : Flow<SymbolListClickItemAction> {
    override suspend fun collect(collector: FlowCollector<SymbolListClickItemAction>) {
        upstream.collect {
            // The type check smart-casts, so the emit is typed.
            if (it is SymbolListClickItemAction) {
                collector.emit(it)
            }
        }
    }
}
