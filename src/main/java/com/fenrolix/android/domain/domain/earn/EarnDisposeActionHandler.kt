/*
 * Builds a cold action flow for an EarnClosedAction through the processor; catchHttpError errors
 * go to handleEarnDisposeError, other exceptions are printed.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class EarnDisposeActionHandler(
    private val processor: EarnActionProcessor
) {

    fun invoke(action: Action): Flow<Action> {
        // Precondition: any other action type throws here, outside the flow's catch.
        val closedAction = action as EarnClosedAction
        return with(processor) {
            flow<Action> { collectEarnDispose(processor, closedAction) }
                .catchHttpError { error -> handleEarnDisposeError(error) }
        }.catch { e ->
            println("[Redux] Uncaught exception: $e while processing $action")
        }
    }
}
