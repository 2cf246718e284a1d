/*
 * Collector that forwards ResetDeviceSpecificUserDataAction values to the wrapped collector and
 * discards any other value without error.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.FlowCollector

internal class ResetDeviceSpecificUserDataFilterCollector<T>(private val collector: FlowCollector<Any>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ResetDeviceSpecificUserDataAction) {
            collector.emit(value)
        }
    }
}
