/*
 * Builds a cold flow for a data-request action that, when collected, runs PublicMetaDataFlowBlock
 * with the stake hedge, snapshot and web socket repositories, passing this flow's collector so the
 * block emits into it. Failures meet three handlers in order: HTTP errors are logged through the
 * processor, catchAndHandleThrowable logs other throwables, and whatever still escapes is printed
 * by UncaughtActionErrorLogger.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.order.domain.stake.hedge.repository.StakeHedgeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class RequestStakeHedgeDataTransformer(
    private val processor: StakeHedgeActionProcessor,
    private val stakeHedgeRepository: StakeHedgeRepository,
    private val snapshotRepository: SnapshotRepository,
    private val webSocketRepository: WebSocketRepository,
) {
    suspend operator fun invoke(action: Action): Flow<Action> {
        // The cast runs eagerly in invoke, so a mismatched action throws to the caller rather than
        // into the error handlers.
        val typedAction = action as RequestStakeHedgeDataAction
        return with(processor) {
            flow<Action> {
                PublicMetaDataFlowBlock(
                    stakeHedgeRepository = stakeHedgeRepository,
                    snapshotRepository = snapshotRepository,
                    action = typedAction,
                    webSocketRepository = webSocketRepository,
                )(this)
            }.catchHttpError { e ->
                logStakeHedgePublicMetaDataHttpError(e)
            }
        }.catchAndHandleThrowable {
            logStakeHedgePublicMetaDataError(it)
        }.catch {
            UncaughtActionErrorLogger(action)(it)
        }
    }
}
