package com.fenrolix.android.domain.domain.userprofile.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * upstream 에 collector 를 wrapping 하여 필요한 Action 만 처리할수 있도록 확장하였음.
 */
internal class ActionFilterFlow(
    private val upstream: Flow<*>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect wraps the given collector, so filtering applies per collection and upstream
        // stays unchanged.
        upstream.collect(ActionFilterCollector(collector))
    }
}
