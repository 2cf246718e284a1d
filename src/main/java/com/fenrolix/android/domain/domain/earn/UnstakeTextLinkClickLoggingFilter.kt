/*
 * Forwards only UnstakeTextLinkClickLoggingAction values to the wrapped collector; null and other
 * actions are silently dropped.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class UnstakeTextLinkClickLoggingFilter(private val collector: FlowCollector<Action?>) :
    FlowCollector<Action?> {
    override suspend fun emit(value: Action?) {
        if (value is UnstakeTextLinkClickLoggingAction) {
            collector.emit(value)
        }
    }
}
