/*
 * Narrows a flow of nullable actions to BiometricsOrPassKeyRegisterAction by routing the source
 * through the matching filter collector. Each collect call collects the source again.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UnsafeTransformBiometricsRegisterFlow(private val source: Flow<Action?>) : Flow<BiometricsOrPassKeyRegisterAction> {
    override suspend fun collect(collector: FlowCollector<BiometricsOrPassKeyRegisterAction>) {
        // The filter's T is inferred from this collector, so the flow's element type and the
        // filter match.
        source.collect(UnsafeFilterBiometricsRegisterCollector(collector))
    }
}
