/*
 * Turns an action into a flow that runs clickAttachedRedDotItem with the shared processor, and
 * prints any failure instead of rethrowing it.
 */
package com.fenrolix.android.domain.domain.global

import kotlinx.coroutines.flow.flow
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class ClickAttachedRedDotTransform(
    private val processor: GlobalActionProcessor
) {
    operator fun invoke(action: Action): Flow<Action> {
        // The cast happens inside the flow block, so a wrong action type fails only on collection;
        // catch then prints it and the flow ends normally.
        return flow<Action> { clickAttachedRedDotItem(
            action = action as ClickAttachedRedDotItemAction,
            processor = processor,
        ) }.catch { cause -> println("[Redux] Uncaught exception: $cause while processing $action") }
    }
}
