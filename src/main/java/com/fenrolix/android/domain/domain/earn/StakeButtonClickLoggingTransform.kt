/*
 * Builds a flow in which logStakeButtonClick emits through the flow's collector. HTTP errors go to
 * a new StakeButtonClickLoggingFailureHandler for each error, and any exception still escaping is
 * printed, after which the flow completes normally.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class StakeButtonClickLoggingTransform(
    private val processor: EarnActionProcessor
) {
    fun transform(action: Action): Flow<Any?> {
        // The cast runs when transform is called, so a wrong action type throws ClassCastException
        // here, outside the catch.
        val stakeAction = action as StakeButtonClickLoggingAction
        // catchHttpError is an extension declared on HttpErrorHandler, so the processor is its receiver
        return with(processor) {
            flow<Action> { logStakeButtonClick(processor, this, stakeAction) }
                .catchHttpError(
                    errorHandler = { StakeButtonClickLoggingFailureHandler().invoke(this, it) }
                )
        }
            .catch { e ->
                StakeButtonClickLoggingErrorHandler(action).report(e)
            }
    }
}
