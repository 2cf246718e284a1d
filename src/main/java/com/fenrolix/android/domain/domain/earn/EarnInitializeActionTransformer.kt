/*
 * Narrows an action stream to EarnInitializeAction values and maps each one to a flow from a new
 * EarnInitializeActionMapper, merging those flows concurrently.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

internal class EarnInitializeActionTransformer {
    operator fun invoke(
        flow: Flow<Action>
    ): Flow<Action> {
        return EarnInitializeActionSourceFlow(
            upstream = flow
        ).flatMapMerge { action ->
            EarnInitializeActionMapper().invoke(
                action = action as Action
            )
        }
    }
}
