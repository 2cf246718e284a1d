/*
 * Forwards only CheckRecurringBuyNudgeAction values to the wrapped collector and drops the rest;
 * CheckRecurringBuyNudgeFilterFlow wraps each collector it is given in one.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

public class CheckRecurringBuyNudgeFilterCollector(
    private val collector: FlowCollector<Action>
): FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        when (value) {
            is CheckRecurringBuyNudgeAction -> collector.emit(value)
            else -> Unit
        }
    }
}
