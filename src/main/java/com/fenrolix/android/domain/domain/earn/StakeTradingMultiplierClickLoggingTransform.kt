/*
 * Builds a flow in which a StakeTradingMultiplierClickLogger, created afresh on each collection,
 * emits through the flow's collector. HTTP errors go to a new
 * StakeTradingMultiplierClickLoggingFailureHandler for each error, and any exception still
 * escaping is printed, after which the flow completes normally.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class StakeTradingMultiplierClickLoggingTransform(
    private val processor: EarnActionProcessor
) {
    fun transform(action: Action): Flow<Any?> {
        // The cast runs when transform is called, so a wrong action type throws ClassCastException
        // here, outside the catch.
        val stakeAction = action as StakeTradingMultiplierClickLoggingAction
        // catchHttpError is an extension declared on HttpErrorHandler, so the processor is its receiver
        return with(processor) {
            flow<Action> { StakeTradingMultiplierClickLogger(processor, stakeAction).invoke(this) }
                .catchHttpError(
                    errorHandler = { StakeTradingMultiplierClickLoggingFailureHandler().invoke(this, it) }
                )
        }
            .catch { e ->
                StakeTradingMultiplierClickLoggingErrorHandler(action).report(e)
            }
    }
}
