/*
 * Narrows an upstream action flow to AssetRefreshAction values by collecting it through a
 * RefreshActionFilter; the upstream runs again on every collect.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class RefreshActionFlow(
    private val upstream: Flow<Action>,
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(RefreshActionFilter(collector))
    }
}
