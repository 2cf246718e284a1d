package com.fenrolix.android.domain.domain.challenge

import kotlinx.coroutines.flow.Flow

/**
 * A Flow decorator that filters actions from an upstream flow, passing only
 * RegisterTradingCompetitionAction instances downstream.
 */
internal class RegisterTradingCompetitionFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        // Each collect starts a fresh upstream collection, with the given collector wrapped in
        // this type filter.
        upstream.collect(RegisterTradingCompetitionFilter<Any?>(collector))
    }
}
