/*
 * Logs a warning tagged ShareTradePerformance when init handling fails; it emits nothing to the
 * collector.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs errors for init
 */
internal class InitErrorLogger {
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
        throwable: Throwable
    ) {
        // Only the throwable's message is logged, not its stack trace.
        Logger.w("ShareTradePerformance", "Error in init : ${throwable.message}")
    }
}
