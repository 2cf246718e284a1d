/*
 * Logs an uncaught exception with its action, as a FlowCollector extension used inside a flow
 * catch block.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class AssetClickPnlAnalysisErrorLogger(
    private val action: Action,
) {
    suspend operator fun FlowCollector<Action>.invoke(e: Throwable) {
        // Emits nothing after printing, so the failed flow ends quietly.
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
