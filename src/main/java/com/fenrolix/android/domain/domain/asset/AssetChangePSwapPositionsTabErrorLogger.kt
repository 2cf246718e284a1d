/*
 * Logs an uncaught exception together with the action being handled, as a FlowCollector extension
 * that fits inside a flow catch block.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class AssetChangePSwapPositionsTabErrorLogger(
    private val action: Action,
) {
    suspend operator fun FlowCollector<Action>.invoke(e: Throwable) {
        // Only prints to standard output and emits nothing, so the caught flow simply completes.
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
