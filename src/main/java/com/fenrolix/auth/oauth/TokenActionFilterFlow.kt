/*
 * A cold Flow that collects its upstream again on each collect, passing every value through
 * TokenActionFilter.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TokenActionFilterFlow(
    private val upstream: Flow<Action>
) : Flow<Action> {

    override suspend fun collect(collector: FlowCollector<Action>) {
        // Upstream errors and cancellation reach the caller unchanged.
        upstream.collect(
            TokenActionFilter(collector)
        )
    }
}
