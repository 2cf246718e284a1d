/*
 * Runs the processor's share-click logic as a flow, and turns any failure into the processor's
 * handler output or, failing that, a printed log line.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ClickShareEffect(
    private val processor: ShareTradePerformanceActionProcessor,
) {
    operator fun invoke(action: ShareTradePerformanceClickShareAction): Flow<ShareTradePerformanceAction> {
        return flow<ShareTradePerformanceAction> {
            with(processor) {
                clickShareFlow(action)
            }
        }.catch {
            with(processor) {
                clickShareCatchHandler()
            }
        }.catch {
            // This catches only exceptions thrown by the first handler, because that handler sits
            // upstream of it; the flow then ends normally without rethrowing.
            UncaughtExceptionLogger(action = action).invoke(it)
        }
    }
}
