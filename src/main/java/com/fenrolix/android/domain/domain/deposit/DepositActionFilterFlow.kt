package com.fenrolix.android.domain.domain.deposit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [RequestDepositAddressAction]s of the upstream flow.
 */
internal class DepositActionFilterFlow(
    private val upstream: Flow<Any>
): Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Every collect call starts a new collection of upstream, with the given collector wrapped
        // in the type filter.
        upstream.collect(
            DepositActionFilterCollector(collector)
        )
    }
}
