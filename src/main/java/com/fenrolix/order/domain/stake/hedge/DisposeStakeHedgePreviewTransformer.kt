/*
 * Builds a cold flow for a dispose-preview action that unsubscribes the preview detail feed via
 * the processor, turns HTTP errors into a preview error action and logs any other failure.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.websocket.WebSocketRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class DisposeStakeHedgePreviewTransformer(
    private val processor: StakeHedgeActionProcessor,
    private val webSocketRepository: WebSocketRepository,
) {
    suspend operator fun invoke(action: Action): Flow<Action> {
        // A wrong action type throws here, outside the flow, so the catch below cannot log it.
        val typedAction = action as DisposeStakeHedgePreviewFlowDataAction
        return with(processor) {
            flow<Action> {
                unsubscribeStakeHedgePreviewPSwapDetail(typedAction, webSocketRepository)
            }.catchHttpError { e ->
                emitStakeHedgePreviewError(e)
            }
        }.catch {
            UncaughtActionErrorLogger(action)(it)
        }
    }
}
