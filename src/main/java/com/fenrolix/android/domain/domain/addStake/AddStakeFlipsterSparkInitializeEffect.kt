/*
 * Builds the effect for AddStakeFlipsterSparkInitializeAction. Actions come from
 * AddStakeFlipsterSparkInitializeCollector, which is given only the processor and not the action.
 * They then pass through HTTP, general and uncaught-exception handlers in that order.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class AddStakeFlipsterSparkInitializeEffect(
    private val processor: AddStakeActionProcessor
) : suspend (Action) -> Flow<Action> {
    override suspend fun invoke(action: Action): Flow<Action> {
        // The cast happens outside the flow, so a mismatched action throws immediately and is not
        // logged by AddStakeFlipsterSparkErrorLogger.
        action as AddStakeFlipsterSparkInitializeAction
        // catchHttpError is a member extension of the processor's HttpErrorHandler
        return with(processor) {
            flow<Action> { AddStakeFlipsterSparkInitializeCollector(processor)(this) }
                .catchHttpError { AddStakeFlipsterSparkInitializeHttpErrorLogger().log(it) }
                .catchAndHandleError { e: Throwable -> AddStakeFlipsterSparkInitializeErrorLogger().log(e) }
                .catch(AddStakeFlipsterSparkErrorLogger(action))
        }
    }
}
