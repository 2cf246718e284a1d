/*
 * Presents an EarnVO flow as a StakeTabOverviewRO flow. Each call to collect collects upstream
 * once, routing every value through a StakeOverviewMapCollector that wraps the given collector.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import com.fenrolix.android.entities.earn.EarnVO
import com.fenrolix.android.prex.presentations.ui.earn.stakeOverview.StakeTabOverviewRO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StakeOverviewMapFlow(
    private val upstream: Flow<EarnVO>
) : Flow<StakeTabOverviewRO> {
    override suspend fun collect(collector: FlowCollector<StakeTabOverviewRO>) {
        upstream.collect(StakeOverviewMapCollector(collector))
    }
}
