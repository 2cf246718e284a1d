/*
 * Cold flow that, on each collect, runs the upstream through RequestEarnPrivateInfoFilter, so
 * downstream receives only RequestEarnPrivateInfoAction values and never null.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class RequestEarnPrivateInfoFlow(private val upstream: Flow<Action?>) : Flow<Action?> {
    override suspend fun collect(collector: FlowCollector<Action?>) {
        upstream.collect(RequestEarnPrivateInfoFilter(collector))
    }
}
