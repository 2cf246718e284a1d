/*
 * Passes a value downstream only when it is a RequestRecurringOnGoingInfoAction, subtypes
 * included; anything else is dropped without error, and RequestRecurringOnGoingInfoFilterFlow
 * relies on this.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

public class RequestRecurringOnGoingInfoFilterCollector(
    private val collector: FlowCollector<Action>
): FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        when (value) {
            is RequestRecurringOnGoingInfoAction -> collector.emit(value)
            else -> Unit
        }
    }
}
