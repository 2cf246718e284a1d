/*
 * Runs initDepositFlow for an InitDepositAction inside a fresh coroutine scope, so this call
 * returns only after every parallel fetch it started has finished or failed.
 */
package com.fenrolix.android.domain.domain.deposit

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun DepositActionProcessor.initDepositActionFlow(
    action: InitDepositAction,
    flowCollector: FlowCollector<Action>,
) = coroutineScope {
    initDepositFlow(
        processor = this@initDepositActionFlow,
        flowCollector = flowCollector,
        action = action,
    )
}
