/*
 * Maps a LoadEarnTabPageAction to a flow that the processor's loadEarnTabPageActionFlow drives,
 * layering error handlers supplied by the processor.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.android.kotlinRedux.catchError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class LoadEarnTabTransform(
    private val processor: EarnActionProcessor
) {
    operator fun invoke(action: Action): Flow<Action> {
        // A wrong action type fails here, outside the flow, so none of the handlers see it.
        val currentAction = action as LoadEarnTabPageAction
        // catchHttpError is provided by the processor as an HttpErrorHandler
        return with(processor) {
            // Handlers apply in order, nearest first; the last catch logs whatever still arrives
            // and then completes the flow without emitting.
            flow { loadEarnTabPageActionFlow(processor, currentAction) }
                .catchError { loadEarnTabPageCatch() }
                .catchHttpError { loadEarnTabPageHttpCatch() }
                .catchAndHandleError { loadEarnTabPageFallback() }
                .catch { LoadEarnTabErrorLogger(action).log(it) }
        }
    }
}
