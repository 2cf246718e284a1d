/*
 * Adapts a collector of StakeTabOverviewRO to accept EarnVO: each received value is converted with
 * StakeTabOverviewRO.create and emitted downstream, suspending until downstream returns.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import com.fenrolix.android.entities.earn.EarnVO
import com.fenrolix.android.prex.presentations.ui.earn.stakeOverview.StakeTabOverviewRO
import kotlinx.coroutines.flow.FlowCollector

internal class StakeOverviewMapCollector(
    private val downstream: FlowCollector<StakeTabOverviewRO>
) : FlowCollector<EarnVO> {
    override suspend fun emit(value: EarnVO) {
        downstream.emit(StakeTabOverviewRO.create(value))
    }
}
