/*
 * Narrows an untyped upstream flow to a typed flow carrying only
 * BiometricsCheckSessionExpireSoonAction values.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BiometricsCheckSessionExpireSoonFilterFlow(
    private val flow: Flow<Any?>,
) : Flow<BiometricsCheckSessionExpireSoonAction> {
    override suspend fun collect(collector: FlowCollector<BiometricsCheckSessionExpireSoonAction>) {
        flow.collect {
            // Non-matching values, null included, are dropped silently, and the original order is
            // kept.
            if (it is BiometricsCheckSessionExpireSoonAction) {
                collector.emit(it)
            }
        }
    }
}
