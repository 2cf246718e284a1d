/*
 * Collector wrapper that forwards only StakeTradingMultiplierDepositButtonClickLoggingAction
 * values; null and all other actions are dropped.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class StakeTradingMultiplierDepositFilter(private val collector: FlowCollector<Action?>) :
    FlowCollector<Action?> {
    override suspend fun emit(value: Action?) {
        if (value is StakeTradingMultiplierDepositButtonClickLoggingAction) {
            collector.emit(value)
        }
    }
}
