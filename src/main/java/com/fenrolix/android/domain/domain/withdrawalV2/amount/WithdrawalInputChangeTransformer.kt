/*
 * Maps the action stream to the actions emitted by WithdrawalInputAmountChangeEffect. Each
 * WithdrawalInputAmountChangeAction starts its own inner flow, and flatMapMerge runs these
 * concurrently, interleaving their outputs.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

internal class WithdrawalInputChangeTransformer : (Flow<Action>) -> Flow<Action> {
    override fun invoke(actions: Flow<Action>): Flow<Action> {
        // Upstream order is kept only for starting the effects; the outputs of a slow effect can
        // arrive after those of a later one.
        return WithdrawalInputChangeFlow(actions).flatMapMerge { action: Any? ->
            action as Action
            // The cast holds because the wrapping flow drops every other type. An exception ends
            // only this action's flow; it is printed, and later actions still run.
            flow<Action> { WithdrawalInputAmountChangeEffect(action as WithdrawalInputAmountChangeAction)(this) }
                .catch { e ->
                    println("[Redux] Uncaught exception: $e while processing $action")
                }
        }
    }
}
