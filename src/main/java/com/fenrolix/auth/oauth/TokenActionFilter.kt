/*
 * Stands in for the downstream collector inside TokenActionFilterFlow. Actions of any other type
 * are dropped silently, with no error.
 */
package com.fenrolix.auth.oauth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

// Forwards only RequestOAuthTokenAction values to the downstream collector.
internal class TokenActionFilter(
    private val collector: FlowCollector<Action>
) : FlowCollector<Action> {

    override suspend fun emit(value: Action) {
        if (value is RequestOAuthTokenAction) {
            // The emit suspends until downstream handling of the value returns.
            collector.emit(value)
        }
    }
}
