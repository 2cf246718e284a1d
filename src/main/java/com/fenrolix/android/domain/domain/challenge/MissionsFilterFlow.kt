/*
 * A cold flow that starts a fresh collection of its source on each collect call and forwards only
 * RequestUpdateMissionsAction values, in their original order, through MissionsFilterCollector.
 */
package com.fenrolix.android.domain.domain.challenge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MissionsFilterFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(MissionsFilterCollector(collector))
    }
}
