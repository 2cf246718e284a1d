/*
 * Maps an action to the flow the processor builds for it, so that exceptions from that flow are
 * logged rather than propagated.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class ChangeDebugBannerEnableTransformer(
    private val processor: DeveloperModeActionProcessor
) {
    fun transform(action: Action): Flow<Action> {
        // The cast runs before catch is attached, so passing another action type throws here to
        // the caller instead of being logged.
        return (action as ChangeDebugBannerEnableAction)
            .changeDebugBannerEnableFlow(processor)
            .catch { ChangeDebugBannerEnableErrorHandler(action).handle(it) }
    }
}
