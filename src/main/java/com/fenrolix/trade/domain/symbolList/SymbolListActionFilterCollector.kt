/*
 * Passes to the wrapped collector only values that are RequestSymbolsPublicFlowAction, and
 * silently drops every other value.
 */
package com.fenrolix.trade.domain.symbolList

import kotlinx.coroutines.flow.FlowCollector

class SymbolListActionFilterCollector<T>(
    internal val thisUnsafeFlow: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is RequestSymbolsPublicFlowAction) thisUnsafeFlow.emit(value)
    }
}
