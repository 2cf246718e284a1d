/*
 * Collector wrapper that passes only RequestEarnPrivateInfoAction values on to the wrapped
 * collector.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class RequestEarnPrivateInfoFilter(private val collector: FlowCollector<Action?>) :
    FlowCollector<Action?> {
    override suspend fun emit(value: Action?) {
        // Null and every other action type fail this check and are dropped.
        if (value is RequestEarnPrivateInfoAction) {
            collector.emit(value)
        }
    }
}
