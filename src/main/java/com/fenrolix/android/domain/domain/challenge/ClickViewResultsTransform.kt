/*
 * Wraps a ClickViewResultsButtonInLaunchAirdropClickAction in a flow that runs
 * emitViewResultsNavigation with the shared processor; any exception it throws is printed instead
 * of passed on.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ClickViewResultsTransform(val processor: ChallengeActionProcessor) {
    operator fun invoke(upstream: Action): Flow<Action> {
        // The cast runs when invoke is called, outside the flow, so any other action type throws
        // ClassCastException straight to the caller.
        val action = upstream as ClickViewResultsButtonInLaunchAirdropClickAction
        return flow<Action> {
            emitViewResultsNavigation(processor, action)
        }
            .catch {
                println("[Redux] Uncaught exception: $it while processing $upstream")
            }
    }

}
