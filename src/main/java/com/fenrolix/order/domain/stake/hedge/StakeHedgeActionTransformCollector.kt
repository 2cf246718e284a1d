/*
 * Acts as the filtering stage between an upstream action flow and the collector that receives its
 * output.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

// Forwards only StakeHedgeOrderResultErrorPageOpened actions downstream.
internal class StakeHedgeActionTransformCollector(
    private val collector: FlowCollector<Action>,
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        // Any other action returns at once without suspending, so the wrapped collector sees
        // nothing for it.
        if (value is StakeHedgeOrderResultErrorPageOpened) {
            collector.emit(value)
        }
    }
}
