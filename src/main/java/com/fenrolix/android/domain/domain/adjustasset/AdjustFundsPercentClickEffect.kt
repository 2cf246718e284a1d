/*
 * An effect for percentage-click actions that returns a flow which hands the action to the
 * processor's trackAdjustFundsPercentClick.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class AdjustFundsPercentClickEffect(private val processor: AdjustAssetActionProcessor) : suspend (Action) -> Flow<Action> {

    override suspend fun invoke(action: Action): Flow<Action> {
        // The cast runs when invoke is called, before any flow exists, so the catch below does not
        // cover a wrong action type.
        action as AdjustFundsInputAmountPercentageClickAction
        return flow<Action> {
            processor.trackAdjustFundsPercentClick(action)
        }
            .catch {
                println("[Redux] Uncaught exception: $it while processing $action")
            }
    }
}
