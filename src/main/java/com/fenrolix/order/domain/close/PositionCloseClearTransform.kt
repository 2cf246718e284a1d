/*
 * Turns a PositionClosedAction into a flow that calls the processor's
 * unsubscribePositionCloseClear; errors that catchHttpError hands over go to
 * dispatchPositionCloseClearError, and any remaining exception is logged, not rethrown.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PositionCloseClearTransform(
    private val processor: CloseActionProcessor,
) : suspend (Action) -> Flow<Action> {
    override suspend fun invoke(action: Action): Flow<Action> {
        action as PositionClosedAction
        // catchHttpError is resolved inside processor's scope.
        return with(processor) {
            flow<Action> { processor.unsubscribePositionCloseClear(action) }.catchHttpError { e ->
                processor.dispatchPositionCloseClearError(e)
            }
        }
            .catch { e -> UncaughtActionLogger(action)(e) }
    }
}
