/*
 * Builds a cold flow that hands its collector to a ShowErrorDebugCollector for a
 * ShowErrorDebugMsgAction.
 */
package com.fenrolix.android.domain.domain.global

import kotlinx.coroutines.flow.flow
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal class ShowErrorDebugMsgTransform(private val processor: GlobalActionProcessor) {
    operator fun invoke(action: Action): Flow<Action> {
        return flow<Action> { ShowErrorDebugCollector(processor, action as ShowErrorDebugMsgAction)(this) }
        .catch {
            println("[Redux] Uncaught exception: $it while processing $action")
        }
    }
}
