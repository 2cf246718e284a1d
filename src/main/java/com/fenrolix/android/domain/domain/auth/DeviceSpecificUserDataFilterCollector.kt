/*
 * Collector that forwards only DeviceSpecificUserDataChangedAction values to the wrapped collector
 * and silently drops every other value.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.FlowCollector

internal class DeviceSpecificUserDataFilterCollector<T>(private val collector: FlowCollector<Any>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is DeviceSpecificUserDataChangedAction) {
            collector.emit(value)
        }
    }
}
