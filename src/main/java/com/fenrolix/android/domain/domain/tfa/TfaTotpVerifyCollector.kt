/*
 * Filters a stream of actions down to TOTPVerifyAction items for a typed downstream collector.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class TfaTotpVerifyCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        // Actions of any other type are dropped silently, so the downstream sees only
        // TOTPVerifyAction values.
        if (value is TOTPVerifyAction) {
            downstream.emit(value as T)
        }
    }
}
