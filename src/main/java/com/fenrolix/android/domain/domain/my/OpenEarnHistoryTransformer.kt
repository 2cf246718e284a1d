/*
 * Applied as a function to an action flow, it returns only the actions emitted while handling its
 * OpenEarnHistoryAction items.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge

// ---------------------------------------------------------------------------
// OpenEarnHistoryTransformer — keeps only OpenEarnHistoryAction and merges
// the flows produced for each of them.
// ---------------------------------------------------------------------------
internal class OpenEarnHistoryTransformer :
    (Flow<Action>) -> Flow<Action> {

    override fun invoke(upstream: Flow<Action>): Flow<Action> = upstream
        .filter {
            // Dropping other types here keeps the cast in OpenEarnHistoryFlatMap from failing.
            when (it) {
                is OpenEarnHistoryAction -> true
                else -> false
            }
        }
        .flatMapMerge {
            // flatMapMerge collects these per-action flows concurrently, so their outputs may
            // interleave.
            OpenEarnHistoryFlatMap()(it)
        }
}
