/*
 * Filters an upstream flow to UnstakeConfirmClickLoggingAction values by collecting it through the
 * matching filter collector each time it is collected.
 */
package com.fenrolix.android.domain.domain.earn

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnstakeConfirmClickFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(UnstakeConfirmClickFilterCollector(collector))
    }
}
