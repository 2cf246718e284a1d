package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Action transformer handler for external destination routing.
 *
 * Handles FindDestinationPageFromExternalAction. Exceptions thrown by the
 * resulting flow are caught and logged together with the action.
 */
internal class ActionTransformer8Handler(
    private val processor: GlobalActionProcessor
) {
    suspend operator fun invoke(action: Action): Flow<Action> {
        // The cast also narrows action to the typed form the block below receives; a wrong type
        // throws here, uncaught.
        action as FindDestinationPageFromExternalAction
        // Failures are logged, not rethrown.
        return flow(findDestinationPageFromExternalBlock(processor, action)).catch { e -> println("[Redux] Uncaught exception: $e while processing $action")  }
    }
}
