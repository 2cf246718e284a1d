/*
 * Maps each value from InstantFlipUnknownErrorFlow to an inner flow running
 * emitInstantFlipUnknownError, and merges all inner flows into one action stream.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

class InstantFlipUnknownErrorTransformer : (Flow<Action>) -> Flow<Action> {
    override operator fun invoke(upstream: Flow<Action>): Flow<Action> {
        return InstantFlipUnknownErrorFlow(upstream).flatMapMerge {
            action: Any ->
            flow<Action> { emitInstantFlipUnknownError(action as InstantFlipUnknownErrorAction) }.catch {
                // Catching on each inner flow hands a failed action to
                // InstantFlipUnknownErrorCatch without cancelling the merged stream.
                InstantFlipUnknownErrorCatch(action as Action).handle(this, it)
            }
        }
    }
}
