/*
 * Opens a coroutineScope and runs PublicMetaDataScopeBlock in it with this block's repositories
 * and action, handing over that scope and the caller's collector. invoke returns only after the
 * scope's work, including any children launched on it, has finished.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.order.domain.stake.hedge.repository.StakeHedgeRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class PublicMetaDataFlowBlock(
    private val stakeHedgeRepository: StakeHedgeRepository,
    private val snapshotRepository: SnapshotRepository,
    private val action: RequestStakeHedgeDataAction,
    private val webSocketRepository: WebSocketRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) = coroutineScope {
        with(
            PublicMetaDataScopeBlock(
                stakeHedgeRepository,
                snapshotRepository,
                action,
                webSocketRepository,
            ),
        ) {
            // this@coroutineScope is named because inside with the receiver is the scope block,
            // not the CoroutineScope.
            invoke(
                scope = this@coroutineScope, flowCollector = collector
            )
        }
    }
}
