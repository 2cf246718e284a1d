/*
 * Adapts any flow to a Flow<Any?> by collecting the wrapped flow again on each collect, through an
 * AuthActionTransform42Collector wrapping the downstream collector.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthActionTransform42Flow(
    private val thisUnsafeTransform: Flow<*>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        thisUnsafeTransform.collect(AuthActionTransform42Collector(collector))
    }
}
