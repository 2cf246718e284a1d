/*
 * Wraps a source flow so each collection receives only its ClickDepositOnEarnPage values, via
 * ClickDepositActionFilter.
 */
package com.fenrolix.android.domain.domain.earn

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickDepositActionFlow(
    internal val source: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(ClickDepositActionFilter(collector))
    }
}
