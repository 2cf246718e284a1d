/*
 * Turns an OnShareToPositionFeedChangedAction into a flow that, on collection, has the processor
 * update the share-to-position feed and logs any exception rather than rethrowing it.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class OnShareToPositionFeedTransform(
    private val processor: CloseActionProcessor,
) : suspend (Action) -> Flow<Action> {
    override suspend fun invoke(action: Action): Flow<Action> {
        // Any other action type fails this cast in invoke, outside the flow's catch.
        action as OnShareToPositionFeedChangedAction
        return flow<Action> {
            processor.updateShareToPositionFeed(
                action = action,
            )
        }.catch { e ->
            UncaughtActionLogger(
                action = action,
            )(
                it = e,
            )
        }
    }
}
