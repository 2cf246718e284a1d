/*
 * Maps one RequestRecurringOnGoingInfoAction to the actions emitted by the given processor's
 * requestRecurringOnGoingInfoFlow, with failures routed to the processor's handler and anything
 * left over printed.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

public class AssetActionProcessorActionTransformer33Handler(
    private val processor: AssetActionProcessor
): suspend (Action) -> Flow<Action> {
    override suspend fun invoke(action: Action): Flow<Action> {
        // Callers must pass only this action type, since any other throws ClassCastException here
        // before a flow is built; the action is otherwise used only in the log line.
        action as RequestRecurringOnGoingInfoAction
        return catchAndHandleThrowable(
            upstream = kotlinx.coroutines.flow.flow {
                processor.requestRecurringOnGoingInfoFlow().flow.collect {
                    this.emit(it)
                }
            },
            onThrowable = AssetActionProcessor.requestRecurringOnGoingInfoHandler()
        ).catch { e -> println("[Redux] Uncaught exception: ${e} while processing ${action}") }
    }
}
