/*
 * For each action, builds a flow that calls processor.markSparksAuctionsShown when collected; the
 * flow's own body emits no actions.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class DismissRedDotAuctionSparksTransformer(
    private val processor: ChallengeActionProcessor
) : suspend (Action) -> Flow<Action> {
    override suspend operator fun invoke(action: Action): Flow<Action> {
        // This cast throws ClassCastException for any other action type when invoke is called,
        // outside the flow's error handling.
        val action = action as DismissRedDotAuctionSparksRelatedAction
        return flow<Action> {
            processor.markSparksAuctionsShown(action)
        }
            .catchAndHandleThrowable { }
            .catch {
                DismissRedDotAuctionSparksErrorLogger(action)
                    .invoke(this, it)
            }
    }
}
