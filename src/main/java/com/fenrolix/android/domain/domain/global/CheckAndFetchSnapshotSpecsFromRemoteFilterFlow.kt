/*
 * Wraps an upstream flow so that each collection passes values through a
 * CheckAndFetchSnapshotSpecsFromRemoteFilterCollector wrapped around the downstream collector.
 */
package com.fenrolix.android.domain.domain.global

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CheckAndFetchSnapshotSpecsFromRemoteFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
    // Each collect call starts a fresh upstream collection.
    upstream.collect(CheckAndFetchSnapshotSpecsFromRemoteFilterCollector(collector))
}
}
