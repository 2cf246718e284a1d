/*
 * Runs the processor's close logic as a flow. HTTP errors map to a Close exception that carries
 * the error message, other throwables map to a Close exception without one, and anything still
 * left is printed.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class CloseActionEffect(
    private val processor: ShareTradePerformanceActionProcessor,
) {
    operator fun invoke(action: ShareTradePerformanceCloseAction): Flow<ShareTradePerformanceAction?> {
        // catchHttpError is provided by the processor as an HttpErrorHandler.
        return with(processor) {
            flow<ShareTradePerformanceAction> {
                with(processor) {
                    closeFlow()
                }
            }.catchHttpError(
                executeCall = true,
                errorMapper = {
                    ShareTradePerformanceException.Close(it.message)
                },
            )
        }.catchAndHandleThrowable(
            errorHandler = {
                ShareTradePerformanceException.Close()
            },
        ).catch {
            // Catches whatever escapes the catchAndHandleThrowable stage, prints it, and lets the
            // flow complete without rethrowing.
            UncaughtExceptionLogger(action)(it)
        }
    }
}
