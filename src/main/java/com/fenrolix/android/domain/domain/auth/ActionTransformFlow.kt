/*
 * Wraps an upstream flow so that each collection re-collects the upstream through
 * ActionTransformCollector, which forwards only CheckAuthCookiesExistAction values to the caller's
 * collector.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionTransformFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ActionTransformCollector<Any?>(collector))
    }
}
