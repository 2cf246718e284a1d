/*
 * Cold flow that narrows an action stream to refresh actions; upstream is collected again each
 * time a collector subscribes.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AllSelectionsRefreshTransform(val upstream: Flow<Action>) :
    Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(
            AllSelectionsRefreshFilter(collector)
        )
    }
}
