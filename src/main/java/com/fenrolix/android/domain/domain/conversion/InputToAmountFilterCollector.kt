/*
 * Filters actions at collection time, passing only InputToAmountAction values to the wrapped
 * collector.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * InputToAmountTransformer 입력 필터링: InputToAmountAction 타입만 통과
 */
internal class InputToAmountFilterCollector(
    private val collector: FlowCollector<Action>,
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        // Any other action is dropped silently; InputToAmountMapper's cast depends on this
        // filtering happening first.
        if (value is InputToAmountAction) {
            collector.emit(value)
        }
    }
}
