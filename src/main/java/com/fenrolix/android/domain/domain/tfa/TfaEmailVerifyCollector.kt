/*
 * Filters a stream of actions down to EmailVerifyAction items for a typed downstream collector.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class TfaEmailVerifyCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        // Actions of any other type are dropped silently, so the downstream sees only
        // EmailVerifyAction values.
        if (value is EmailVerifyAction) {
            downstream.emit(value as T)
        }
    }
}
