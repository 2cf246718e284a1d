package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PositionCloseV2Transform(
    private val processor: CloseActionProcessor,
) : suspend (Action) -> Flow<Action> {
    override suspend fun invoke(action: Action): Flow<Action> {
        // The cast runs eagerly and throws from invoke, outside every handler.
        action as PositionCloseV2Action
        // Handlers are layered: HTTP errors first, then catchAndHandleError, and the final catch
        // only logs what gets past both.
        return processor.catchHttpError(
            flow { positionCloseV2ActionFlow(processor, action) },
            true,
        ) {
            positionCloseV2Error(
                processor = processor,
                action = action,
                it = it,
            )
        }.catchAndHandleError {
            positionCloseV2HandleError(
                it = it,
            )
        }
            .catch { e -> UncaughtActionLogger(action)(e) }
    }
}
