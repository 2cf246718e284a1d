/*
 * Passes through only EarnFAQClickLoggingAction items from upstream, unchanged and in order,
 * collecting upstream anew for each collector.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EarnFaqClickLoggingFilter(private val upstream: Flow<Action>) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect {
            if (it is EarnFAQClickLoggingAction) {
                collector.emit(it)
            }
        }
    }
}
