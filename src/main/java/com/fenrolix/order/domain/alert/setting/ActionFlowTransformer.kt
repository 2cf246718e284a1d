/*
 * Turns a stream of actions into the merged output of a per-request public-flow block, running
 * each request's inner flow concurrently and containing its errors so one failing request does not
 * stop the others.
 */
package com.fenrolix.order.domain.alert.setting

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.repository.websocket.WebSocketRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

internal class ActionFlowTransformer(private val webSocketRepository: WebSocketRepository): (Flow<Action>) -> Flow<Action> {

    override fun invoke(actions: Flow<Action>): Flow<Action> {
        return ActionFlow(actions).flatMapMerge {request ->
            val publicFlowAction = request as RequestPriceAlertSettingPublicFlowAction
            // The block runs only when this inner flow is collected; the error handler sees
            // failures first, and the final catch logs anything still thrown and ends just this
            // request's flow.
            flow {
                emitAll(requestPublicFlowBlock(
                    webSocketRepository = webSocketRepository,
                    action = publicFlowAction
                ))
            }.catchAndHandleThrowable(errorHandler = requestPublicFlowErrorHandler()).catch { e ->
                println("[Redux] Uncaught exception: $e while processing $request")
            }
        }
    }
}
