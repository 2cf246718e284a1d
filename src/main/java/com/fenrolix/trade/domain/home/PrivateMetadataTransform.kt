/*
 * Exposes an upstream flow with only private metadata request actions kept, and it filters anew on
 * each collection.
 */
package com.fenrolix.trade.domain.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrivateMetadataTransform(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(PrivateMetadataFilter(collector))
    }
}
