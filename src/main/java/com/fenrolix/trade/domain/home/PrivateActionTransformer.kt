/*
 * Turns an action stream into a merged stream in which each action coming out of
 * PrivateActionUnsafeFlow gets its own flow from PrivateActionFlowFactory.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge

class PrivateActionTransformer(
    private val webSocketDataSource: WebSocketDataSource
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(flow: Flow<Action>): Flow<Action> {
        return PrivateActionUnsafeFlow(thisUnsafeTransform = flow)
            .flatMapMerge(transform = PrivateActionFlowFactory(webSocketDataSource))
    }
}
