/*
 * Exposes an upstream flow narrowed to GetI18nRegulationPolicyAction values, filtering lazily each
 * time it is collected.
 */
package com.fenrolix.android.domain.domain.global

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GetI18nRegulationPolicyActionFlowTransform(
    private val flow: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(GetI18nRegulationPolicyActionFilter(collector))
    }
}
