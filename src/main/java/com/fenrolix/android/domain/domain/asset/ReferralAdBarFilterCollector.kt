/*
 * Wraps a downstream collector, forwarding only ReferralAdBarClickAction values and dropping all
 * others; ReferralAdBarFilterFlow creates one per collection.
 */
package com.fenrolix.android.domain.domain.asset

import kotlinx.coroutines.flow.FlowCollector

class ReferralAdBarFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ReferralAdBarClickAction) {
            collector.emit(value)
        }
    }
}
