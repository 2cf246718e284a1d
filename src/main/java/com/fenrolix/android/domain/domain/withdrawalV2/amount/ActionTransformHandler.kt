/*
 * Turns an InitWithdrawalAmountAction into a flow that emits the withdrawal-amount view through
 * the processor. The flow is wrapped in stacked error handlers, and each handler sees only the
 * failures that earlier handlers let through.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.android.kotlinRedux.catchError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

private class ActionTransformHandler(private val processor: WithdrawalAmountActionProcessor) {
    fun handle(action: Action): Flow<Action> {
        val castedAction = action as InitWithdrawalAmountAction
        return flow<Action> {
            emitWithdrawalAmountView(processor, castedAction)
        }.catchError {
            handleInitWithdrawalAmountError(it, castedAction)
        }.let { flow ->
            with(processor) {
                flow.catchHttpError(showToast = true) {
                    handleWithdrawalAmountHttpError(it)
                }
            }
        }.catchAndHandleError {
            handleWithdrawalAmountError(it)
        }.catch {
            println("[Redux] Uncaught exception: $it while processing $action")
        }
    }
}
