/*
 * Flow that collects its upstream anew on each collect and passes downstream only
 * DeviceSpecificUserDataChangedAction values through the matching filter collector.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceSpecificUserDataFilterFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(collector = DeviceSpecificUserDataFilterCollector(collector))
    }
}
