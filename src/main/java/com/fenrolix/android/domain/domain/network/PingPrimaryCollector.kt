/*
 * Wraps a collector and forwards only PingPrimaryDomainAction values, silently dropping every
 * other emitted value.
 */
package com.fenrolix.android.domain.domain.network

import kotlinx.coroutines.flow.FlowCollector

internal class PingPrimaryCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T>  {
    override suspend fun emit(value: T) {
        if (value is PingPrimaryDomainAction) {
            collector.emit(value)
        }
    }
}
