/*
 * Forwards to the wrapped collector only values that are
 * StakePageYourTotalRewardClickLoggingAction; every other value is dropped without any error or
 * signal.
 */
package com.fenrolix.android.domain.domain.earn

import kotlinx.coroutines.flow.FlowCollector

class StakePageYourTotalRewardClickFilterCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is StakePageYourTotalRewardClickLoggingAction) {
            collector.emit(value)
        }
    }
}
