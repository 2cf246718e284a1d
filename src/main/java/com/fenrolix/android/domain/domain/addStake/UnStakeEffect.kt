/*
 * Builds the unstake action flow by running unStakeFlow inside a cold flow. HTTP failures go to
 * logUnStakeHttpFailure, other throwables go to logUnStakeFailure, and a final catch prints
 * anything left. Unlike the add-stake effects, it emits no start or finish fetch actions.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class UnStakeEffect(
    private val processor: AddStakeActionProcessor
) {
    suspend operator fun invoke(action: Action): Flow<Action> {
        // A wrong action type throws here, before any flow catch applies.
        val unStakeAction = action as UnStakeAction
        // catchHttpError is declared on HttpErrorHandler, which the processor implements
        return with(processor) {
            flow<Action> {
                unStakeFlow(
                    processor = processor,
                    action = unStakeAction
                )
            }
                .catchHttpError(
                    errorHandler = { logUnStakeHttpFailure(it) }
                )
                .catchAndHandleError { e: Throwable ->
                    logUnStakeFailure(e)
                }
                .catch { println("[Redux] Uncaught exception: $it while processing $action") }
        }
    }
}
