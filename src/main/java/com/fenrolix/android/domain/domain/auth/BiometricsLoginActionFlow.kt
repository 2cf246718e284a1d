/*
 * Narrows an untyped flow to one action type, so downstream code can collect BiometricsLoginAction
 * without casting.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the BiometricsLoginAction values of the upstream flow.
internal class BiometricsLoginActionFlow(private val upstream: Flow<*>) : Flow<BiometricsLoginAction> {
    override suspend fun collect(collector: FlowCollector<BiometricsLoginAction>) {
        // Each collect starts a new upstream collection. Other values are dropped, and upstream
        // errors pass through unchanged.
        upstream.collect { value ->
            @Suppress("UNCHECKED_CAST")
            if (value is BiometricsLoginAction) {
                val casted = value as BiometricsLoginAction

                collector.emit(casted)
            }
        }
    }
}
