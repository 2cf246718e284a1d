/*
 * Exposes an upstream flow so that each collection yields only its ReportFeedAction values,
 * filtered through a new ReportActionCollector.
 */
package com.fenrolix.android.domain.domain.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReportActionFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ReportActionCollector(collector))
    }
}
