/*
 * Maps an action to the flow the processor builds for it; after an exception, that flow ends with
 * the items already emitted.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class ClearDailyCheckInDataTransformer(
    private val processor: DeveloperModeActionProcessor
) {
    fun transform(action: Action): Flow<Action> {
        // The cast runs before catch is attached, so passing another action type throws here to
        // the caller instead of being logged.
        return (action as ClearDailyCheckInDataAction)
            .clearDailyCheckInDataFlow(processor)
            .catch { ClearDailyCheckInDataErrorHandler(action).handle(it) }
    }
}
