/*
 * Narrows an upstream action flow to AssetToggleBalanceAction values by collecting it through a
 * ToggleBalanceActionFilter; the upstream runs again on each collect.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ToggleBalanceActionFlow(
    private val upstream: Flow<Action>,
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(ToggleBalanceActionFilter(collector))
    }
}
