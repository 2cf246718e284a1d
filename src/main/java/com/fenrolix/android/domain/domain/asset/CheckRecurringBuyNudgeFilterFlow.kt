package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the CheckRecurringBuyNudgeAction values of the upstream flow.
public class CheckRecurringBuyNudgeFilterFlow(
    private val upstream: Flow<Action>
): Flow<Action> {
    /**
     * Each collect call wraps the collector anew, so every collection re-collects upstream through
     * a fresh filter.
     */
    override suspend fun collect(collector: FlowCollector<Action>) { upstream.collect(CheckRecurringBuyNudgeFilterCollector(collector)) }
}
