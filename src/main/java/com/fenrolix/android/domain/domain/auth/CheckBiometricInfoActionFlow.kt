/*
 * Narrows an untyped flow to one action type, so downstream code can collect
 * CheckBiometricInfoAction without casting.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the CheckBiometricInfoAction values of the upstream flow.
internal class CheckBiometricInfoActionFlow(private val upstream: Flow<*>) : Flow<CheckBiometricInfoAction> {
    override suspend fun collect(collector: FlowCollector<CheckBiometricInfoAction>) {
        // Each collect re-collects upstream. Values that don't match are skipped, and upstream
        // errors pass through unchanged.
        upstream.collect { value ->
            @Suppress("UNCHECKED_CAST")
            if (value is CheckBiometricInfoAction) {
                val casted = value as CheckBiometricInfoAction

                collector.emit(casted)
            }
        }
    }
}
