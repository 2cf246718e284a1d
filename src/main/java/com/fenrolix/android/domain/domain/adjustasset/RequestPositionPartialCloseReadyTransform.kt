/*
 * Wraps the emissions of positionPartialCloseActions for one
 * RequestPositionPartialCloseReadyAction in a flow whose upstream errors are printed and
 * swallowed.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class RequestPositionPartialCloseReadyTransform(
    private val processor: AdjustAssetActionProcessor
) : suspend (Action) -> Flow<Action> {
    override suspend operator fun invoke(
        upstream: Action
    ): Flow<Action> {
        // The flow is cold, so nothing runs until it is collected, and each collection runs the
        // work again.
        return flow<Action> {
            // A wrong action type fails the cast here during collection, and the catch below
            // prints it.
            positionPartialCloseActions(
                processor = processor,
                action = upstream as RequestPositionPartialCloseReadyAction
            )
        }.catch { e ->
            println("[Redux] Uncaught exception: $e while processing $upstream")
        }
    }
}
