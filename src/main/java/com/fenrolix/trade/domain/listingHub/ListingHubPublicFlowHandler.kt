/*
 * Turns each RequestListingHubPublicFlowAction in the incoming action stream into a public-flow
 * request on the web socket data source, and merges the actions every request emits into one
 * output stream. HTTP failures become error actions; other exceptions are only logged.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

class ListingHubPublicFlowHandler(
    private val processor: ListingHubActionProcessor,
    private val webSocketDataSource: WebSocketDataSource,
) : (Flow<Action>) -> Flow<Action> {
    override fun invoke(flowOfAction: Flow<Action>): Flow<Action> {
        return flowOfAction.filterIsInstance<RequestListingHubPublicFlowAction>()
            .flatMapMerge { action ->
                // catchHttpError is provided by the processor as an HttpErrorHandler
                with(processor) {
                    // The outer catch sits after catchHttpError, so only non-HTTP failures reach
                    // it. It ends that one request's flow and leaves the merged stream running.
                    flow<Action> { requestPublicFlow(webSocketDataSource) }
                        .catchHttpError(errorHandler = { emitPublicFlowError(it) })
                }.catch { println("[Redux] Uncaught exception: $it while processing $action") }
            }
    }
}
