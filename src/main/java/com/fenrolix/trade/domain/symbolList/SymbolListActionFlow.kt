/*
 * Wraps an upstream flow so that each collection sees only RequestSymbolsPublicFlowAction values,
 * filtered through SymbolListActionFilterCollector.
 */
package com.fenrolix.trade.domain.symbolList

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SymbolListActionFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(SymbolListActionFilterCollector(collector))
    }
}
