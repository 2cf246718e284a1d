/*
 * Turns a PositionFeedNudgeViewedAction into a flow that only calls the processor's
 * positionFeedNudgeViewed and emits no actions, because the processor is never handed the
 * collector; failures are printed, not rethrown.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * CloseActionProcessor 의 PositionFeedNudgeViewedAction 을 위한 transform 정의
 */
internal class PositionFeedNudgeViewedActionTransform(private val processor: CloseActionProcessor) {
    operator fun invoke(action: Action): Flow<Action> {
        // The cast runs eagerly, so a different action type throws when invoke is called, outside
        // the catch below.
        val feedAction = action as PositionFeedNudgeViewedAction
        return flow<Action> {
            processor.positionFeedNudgeViewed(feedAction)
        }
            .catch { e ->
                println("[Redux] Uncaught exception: $e while processing $action")
            }
    }
}
