/*
 * Passes only BiometricsOrPassKeyRegisterAction values to the downstream collector and silently
 * drops every other value, null included.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class UnsafeFilterBiometricsRegisterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<Action?> {
    override suspend fun emit(value: Action?) {
        if (value is BiometricsOrPassKeyRegisterAction) {
            // T is erased at runtime, so the value is forwarded as is; the transform flow fixes T
            // as BiometricsOrPassKeyRegisterAction.
            downstream.emit(value as T)
        }
    }
}
