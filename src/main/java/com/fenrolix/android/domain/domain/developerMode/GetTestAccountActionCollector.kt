/*
 * Wraps a downstream collector and passes on only GetTestAccountAction values, so null and every
 * other value are dropped.
 */
package com.fenrolix.android.domain.domain.developerMode

import kotlinx.coroutines.flow.FlowCollector

internal class GetTestAccountActionCollector(private val collector: FlowCollector<Any?>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is GetTestAccountAction) {
            collector.emit(value)
        }
    }
}
