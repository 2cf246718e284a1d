/*
 * Last-resort flow error handler: prints the throwable and the action being processed to standard
 * output and emits nothing, so the flow ends quietly.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

public class StakeTradingMultiplierDepositErrorHandler(private val action: Action?) :
    suspend (FlowCollector<Action>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        println(
            "[Redux] Uncaught exception: " + e + " while processing " +
                action,
        )
    }
}
