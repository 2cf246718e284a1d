/*
 * Narrows an action stream to mark price explanation clicks and merges the flows built for each
 * click, collected concurrently through flatMapMerge.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

class MarkPriceExplanationClickTransformer : (Flow<Action>) -> Flow<Action> {
    override fun invoke(
        flow: Flow<Action>
    ): Flow<Action> {
        // Each filtered click gets a new MarkPriceExplanationClickTransform.
        return MarkPriceExplanationClickFilterFlow(flow).flatMapMerge { action ->
            MarkPriceExplanationClickTransform().invoke(action as Action)
        }
    }
}
