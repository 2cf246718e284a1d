/*
 * Wraps a flow so that collecting it sends every value through ActionTransformCollector, which
 * keeps only agreement-data request actions.
 */
package com.fenrolix.auth.oauth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActionTransformFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(
            ActionTransformCollector(collector)
        )
    }
}
