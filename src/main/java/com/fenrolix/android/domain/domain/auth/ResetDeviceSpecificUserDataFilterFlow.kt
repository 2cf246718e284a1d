/*
 * Flow that narrows its upstream to ResetDeviceSpecificUserDataAction values by collecting it
 * through ResetDeviceSpecificUserDataFilterCollector, collecting the upstream anew on each
 * collect.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ResetDeviceSpecificUserDataFilterFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(collector = ResetDeviceSpecificUserDataFilterCollector(collector))
    }
}
