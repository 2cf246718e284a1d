/*
 * An effect for the put-adjust-funds request that returns a flow whose body is the processor's
 * requestPutAdjustFundsFlow, given the flow's own collector.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class RequestPutAdjustFundsEffect(private val processor: AdjustAssetActionProcessor) : suspend (Action) -> Flow<Action> {

    override suspend fun invoke(action: Action): Flow<Action> {
        action as RequestPutAdjustFundsAction
        // catchHttpError is provided by the processor as an HttpErrorHandler
        return with(processor) {
            flow<Action> {
                processor.requestPutAdjustFundsFlow(this, action)
            }
                .catchHttpError {
                    requestPutAdjustFundsErrorAction(this, it)
                }
        }
            .catch {
                println("[Redux] Uncaught exception: $it while processing $action")
            }
    }
}
