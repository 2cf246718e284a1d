/*
 * Turns a RequestPnlHistoryAssetsBalanceHistorySuccess action into a flow that runs
 * RequestAssetsBalanceHistoryFlowBlock with the processor. Errors are caught in two layers, with
 * the outer catch applied last.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ActionTransformer7Lambda(private val processor: PnLHistoryActionProcessor) : suspend (Action) -> Flow<Action> {
    override suspend operator fun invoke(action: Action): Flow<Action> {
        // This cast is a precondition: any other action type throws a ClassCastException here. The
        // cast value is used only in the log message of the outer catch handler.
        val action = action as RequestPnlHistoryAssetsBalanceHistorySuccess
        // HTTP errors go to the processor's handler first; anything else is only logged.
        return processor.catchHttpError(flow<Action>(RequestAssetsBalanceHistoryFlowBlock(processor)), onError = RequestAssetsBalanceHistoryErrorHandler()).catch(RequestPnlHistoryAssetsBalanceHistorySuccessCatchHandler(action))
    }
}
