/*
 * For each action, builds a flow that calls processor.markLaunchAirdropsShown when collected; the
 * flow's own body emits no actions.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class DismissRedDotLaunchAirdropTransformer(
    private val processor: ChallengeActionProcessor
) : suspend (Action) -> Flow<Action> {
    override suspend operator fun invoke(action: Action): Flow<Action> {
        // This cast throws ClassCastException for any other action type when invoke is called,
        // outside the flow's error handling.
        val action = action as DismissRedDotLaunchAirdropRelatedAction
        return flow<Action> {
            processor.markLaunchAirdropsShown(action)
        }
            .catchAndHandleThrowable { }
            .catch {
                DismissRedDotLaunchAirdropErrorLogger(action)
                    .invoke(this, it)
            }
    }
}
