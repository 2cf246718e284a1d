package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickUserPointFilterFlow(
    private val thisUnsafeTransform: Flow<*>,
) : Flow<Any?> {
    /**
     * Each collect re-collects the wrapped flow through a new ClickUserPointFilterCollector.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        thisUnsafeTransform.collect(ClickUserPointFilterCollector(collector))
    }
}
