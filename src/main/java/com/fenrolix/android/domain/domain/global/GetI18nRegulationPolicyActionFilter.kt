/*
 * Passes on to the wrapped collector only values that are GetI18nRegulationPolicyAction, silently
 * dropping every other value it receives.
 */
package com.fenrolix.android.domain.domain.global

import kotlinx.coroutines.flow.FlowCollector

internal class GetI18nRegulationPolicyActionFilter(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is GetI18nRegulationPolicyAction) {
            collector.emit(value)
        }
    }
}
