/*
 * Entry point for a deposit button tap; it runs the deposit check and forwards collected actions.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AssetActionProcessor.depositButtonActionFlow(
    collector: FlowCollector<Action>,
    action: AssetClickDepositButtonAction,
) {
    // coroutineScope does not return until child coroutines, such as the async currency fetch,
    // have finished.
    coroutineScope {
        checkDepositButton(this@depositButtonActionFlow, collector, action)
    }
}
