/*
 * Prints the exception together with the stored action and emits nothing to the given collector,
 * matching the shape of a Flow catch block.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

public class AssetClickSpotTradeHistoryCatch(
    private val action: Action
): suspend (FlowCollector<Action>, Throwable) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Action>, e: Throwable) {
        println("[Redux] Uncaught exception: ${e} while processing ${action}")
    }
}
