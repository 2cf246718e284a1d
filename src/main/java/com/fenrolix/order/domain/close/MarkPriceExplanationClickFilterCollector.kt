/*
 * Wraps a downstream collector and forwards only MarkPriceExplanationClickAction values; null and
 * all other actions are dropped without error.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

class MarkPriceExplanationClickFilterCollector(
    private val downstream: FlowCollector<Action?>,
) : FlowCollector<Action?> {
    override suspend fun emit(value: Action?) {
        // The type check rejects null as well as other action types.
        if (value is MarkPriceExplanationClickAction) {
            downstream.emit(value)
        }
    }
}
