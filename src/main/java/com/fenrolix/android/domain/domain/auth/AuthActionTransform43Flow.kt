package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthActionTransform43Flow(
    private val thisUnsafeTransform: Flow<*>,
) : Flow<Any?> {
    /**
     * Each collect re-collects the wrapped flow through a new AuthActionTransform43Collector.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        thisUnsafeTransform.collect(AuthActionTransform43Collector(collector))
    }
}
