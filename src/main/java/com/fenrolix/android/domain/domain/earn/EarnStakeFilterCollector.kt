/*
 * Sits between an upstream action flow and its collector, passing on one action type and
 * discarding the rest.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

// Forwards only LoadStakeTabPageAction to the wrapped collector.
internal class EarnStakeFilterCollector(private val collector: FlowCollector<Action>) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        // Non-matching actions are dropped silently; subclasses of the type still match.
        if (value is LoadStakeTabPageAction) {
            collector.emit(value)
        }
    }
}
