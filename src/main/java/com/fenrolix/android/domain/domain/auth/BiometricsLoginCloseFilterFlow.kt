/*
 * Narrows an untyped upstream flow to a typed flow of BiometricsLoginCloseAction values, skipping
 * everything else, null included, in the original order.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BiometricsLoginCloseFilterFlow(
    private val flow: Flow<Any?>,
) : Flow<BiometricsLoginCloseAction> {
    override suspend fun collect(collector: FlowCollector<BiometricsLoginCloseAction>) {
        flow.collect {
            if (it is BiometricsLoginCloseAction) {
                collector.emit(it)
            }
        }
    }
}
