/*
 * Builds a flow that opens a coroutine scope and wraps the flow's collector with that scope in an
 * ActionFlowCollector. The flow completes when that scope finishes.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun WithdrawalFormActionProcessor.initActionFlow(action: WithdrawalFormInitAction): Flow<WithdrawalFormInitSuccessAction> = flow {
    coroutineScope {
        val collector = ActionFlowCollector(this@flow, this)
    }
}
