/*
 * Wraps a flow so that each collection of it receives only its RequestLastTradeAction values,
 * filtered through LastTradeFilterCollector.
 */
package com.fenrolix.android.domain.domain.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LastTradeFilterFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(LastTradeFilterCollector(collector))
    }
}
