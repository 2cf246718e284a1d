/*
 * Wraps a downstream collector and forwards only LearnMoreAboutMarkPriceClickAction values; null
 * and every other action are dropped without error.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

class LearnMoreAboutMarkPriceClickFilterCollector(
    private val downstream: FlowCollector<Action>,
) : FlowCollector<Action?> {
    override suspend fun emit(value: Action?) {
        // The type check also narrows value from Action? to a non-null action.
        if (value is LearnMoreAboutMarkPriceClickAction) {
            downstream.emit(value)
        }
    }
}
