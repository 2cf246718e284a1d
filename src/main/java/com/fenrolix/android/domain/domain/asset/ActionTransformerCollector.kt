/*
 * Filters a flow's values, forwarding only RequestAssetInfoAction instances to the wrapped Action
 * collector and silently dropping every other value.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class ActionTransformerCollector<T>(
    private val collector: FlowCollector<Action>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is RequestAssetInfoAction -> {
                collector.emit(value)
            }
        }
    }
}
