/*
 * Builds a flow that passes a type-selected action and the processor to emitChallengeTypeSelected,
 * and prints any exception with the action rather than rethrowing it.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class TypeSelectedTransform(private val processor: ChallengeActionProcessor) {
    fun transform(action: Action) = flow<Action> {
        // The cast throws for any other action type, and the catch below prints that error.
        emitChallengeTypeSelected(
            action as ChallengeTypeSelectedAction,
            processor
        )
    }
        .catch { e -> println("[Redux] Uncaught exception: $e while processing $action") }
}
