package com.fenrolix.android.domain.domain.my

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestTradeConfirmSettingsFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {
    /**
     * Wraps the downstream collector anew on every collect call.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(RequestTradeConfirmSettingsCollector(collector))
    }
}
