/*
 * Builds a flow that runs updateMissions with the processor; errors go to updateMissionsError, and
 * any that still escape are printed together with the action.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.coroutineScope
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class MissionsTransform(private val processor: ChallengeActionProcessor) {
    fun transform(action: Action) =
        flow<Action> {
            // coroutineScope waits for every coroutine started inside it and rethrows their
            // failures into the catch chain below.
            coroutineScope { updateMissions(this@flow, processor) }
        }
            .catchAndHandleThrowable { updateMissionsError(it) }
            .catch { e -> println("[Redux] Uncaught exception: $e while processing $action") }
}
