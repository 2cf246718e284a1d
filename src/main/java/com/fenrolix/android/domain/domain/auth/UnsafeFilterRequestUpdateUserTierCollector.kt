/*
 * Passes only RequestUpdateUserTier values to the downstream collector and drops every other
 * value, null included.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class UnsafeFilterRequestUpdateUserTierCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<Action?> {
    override suspend fun emit(value: Action?) {
        if (value is RequestUpdateUserTier) {
            // T is erased, so the value is forwarded as is; the transform flow fixes T as
            // RequestUpdateUserTier.
            downstream.emit(value as T)
        }
    }
}
