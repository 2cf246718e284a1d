/*
 * Serves as a function applied to an action stream, and each call builds a new filtered and merged
 * pipeline around the given flow.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.helpers.AnalyticsHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

/** Passes on only AllSelectionsSelectFilterAction and handles each of them with SelectFilterHandler. */
internal class SelectFilterTransform(
    private val analyticsHelper: AnalyticsHelper,
) : (Flow<Action>) -> Flow<Action> {

    /**
     * The bound reference creates one SelectFilterHandler per invoke call, shared by every action.
     * flatMapMerge collects the handler flows concurrently, so output from different actions may
     * interleave.
     */
    override fun invoke(flow: Flow<Action>): Flow<Action> =
        SelectFilterFlow(flow).flatMapMerge(transform = SelectFilterHandler(analyticsHelper)::handle)
}
