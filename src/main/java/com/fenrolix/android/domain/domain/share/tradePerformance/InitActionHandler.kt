/*
 * Turns an init action into a flow that runs initFlow, then layers three error stages in order:
 * HTTP errors, then a throwable handler that logs a warning, then a final catch that prints the
 * error with the action.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Handles ShareTradePerformanceInitAction actions
 */
internal class InitActionHandler(
    private val processor: ShareTradePerformanceActionProcessor
) {
    operator fun invoke(action: Action): Flow<Action?> {
        // The cast requires a ShareTradePerformanceInitAction; any other action throws here,
        // before the flow is built.
        val initAction = action as ShareTradePerformanceInitAction
        return flow<Action> {
            initFlow(initAction, processor)
        }.let { flow ->
            with(processor) {
                // catchHttpError is resolved with the processor as its receiver.
                flow.catchHttpError(haltOnSessionRelatedError = true, httpResponseErrorHandler = InitHttpErrorHandler()::invoke)
            }
        }.catchAndHandleThrowable(InitErrorLogger()::invoke).catch { e ->
            ActionErrorLogger(action).invoke(this, e)
        }
    }
}
