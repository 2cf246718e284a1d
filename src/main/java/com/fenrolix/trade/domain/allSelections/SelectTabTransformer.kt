/*
 * Builds the select-tab pipeline: SelectTabFlow narrows the incoming actions to select-tab
 * actions, and each one is expanded into the flow returned by a single shared SelectTabHandler.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.helpers.AnalyticsHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

internal class SelectTabTransformer(analyticsHelper: AnalyticsHelper) : (Flow<Action>) -> Flow<Action> {
    private val selectTabHandler = SelectTabHandler(analyticsHelper)

    override fun invoke(upstream: Flow<Action>): Flow<Action> {
        // flatMapMerge collects the per-action flows concurrently, so outputs from successive tab
        // selections may interleave.
        return SelectTabFlow(
            upstream = upstream,
        ).flatMapMerge { action -> selectTabHandler(action) }
    }
}
