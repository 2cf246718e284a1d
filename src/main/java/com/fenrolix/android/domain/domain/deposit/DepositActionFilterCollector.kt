/*
 * Wraps a collector and forwards only RequestDepositAddressAction values to it; every other value
 * is silently dropped.
 */
package com.fenrolix.android.domain.domain.deposit

import kotlinx.coroutines.flow.FlowCollector

internal class DepositActionFilterCollector<T>(
    private val collector: FlowCollector<T>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is RequestDepositAddressAction -> {
                collector.emit(value)
            }
        }
    }
}
