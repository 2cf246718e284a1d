/*
 * Filters incoming actions to InputFromAmountAction and expands each into its own mapped flow,
 * merged into one output stream.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

internal class InputFromAmountTransformer : (Flow<Action>) -> Flow<Action> {
    /**
     * flatMapMerge collects the per-action flows concurrently, so output from different actions
     * may interleave.
     */
    override fun invoke(flow: Flow<Action>): Flow<Action> = InputFromAmountFilterFlow(flow).flatMapMerge { InputFromAmountMapper().map(it) }
}
