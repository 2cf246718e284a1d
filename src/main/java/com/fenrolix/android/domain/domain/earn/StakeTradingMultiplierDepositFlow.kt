/*
 * Cold flow that wraps each collector in StakeTradingMultiplierDepositFilter, so downstream sees
 * only StakeTradingMultiplierDepositButtonClickLoggingAction values from the upstream.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class StakeTradingMultiplierDepositFlow(private val upstream: Flow<Action?>) :
    Flow<Action?> {
    override suspend fun collect(collector: FlowCollector<Action?>) {
        upstream.collect(StakeTradingMultiplierDepositFilter(collector))
    }
}
