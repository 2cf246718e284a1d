/*
 * Runs actions through ActionTransformer10Upstream, then merges the flows that
 * ActionTransformer10Transform produces for each resulting action.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

class ActionTransformer10 : (Flow<Action>) -> Flow<Action> {
    override fun invoke(flow: Flow<Action>): Flow<Action> {
        // A fresh transform is built for every action, and flatMapMerge collects their flows
        // concurrently, so outputs may interleave.
        return ActionTransformer10Upstream(flow).flatMapMerge { action ->
            ActionTransformer10Transform().invoke(action)
        }
    }
}
