/*
 * Flow of trade-confirm-settings actions that re-collects upstream on every collect. Each time, it
 * passes values through a RequestTradeConfirmSettingsFilter that wraps the caller's collector.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestTradeConfirmSettingsFlow(
    private val upstream: Flow<Action>,
) : Flow<RequestTradeConfirmSettingsAction> {
    override suspend fun collect(collector: FlowCollector<RequestTradeConfirmSettingsAction>) {
        upstream.collect(RequestTradeConfirmSettingsFilter(collector))
    }
}
