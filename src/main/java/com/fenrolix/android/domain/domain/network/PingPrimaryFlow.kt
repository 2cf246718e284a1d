/*
 * Narrows a flow to PingPrimaryDomainAction values by passing the upstream into a
 * PingPrimaryCollector, which discards everything else.
 */
package com.fenrolix.android.domain.domain.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class PingPrimaryFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(
            PingPrimaryCollector(collector)
        )
    }
}
