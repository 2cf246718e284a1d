/*
 * A cold flow that starts a fresh collection of its source on each collect call and forwards only
 * ChallengeTypeSelectedAction values through TypeSelectedFilterCollector, keeping their order.
 */
package com.fenrolix.android.domain.domain.challenge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TypeSelectedFilterFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(TypeSelectedFilterCollector(collector))
    }
}
