/*
 * Routes stake hedge actions from the app's action stream to their handlers. The processor
 * installs its flow on a coroutine scope that runs on PrexDispatchers.default. Each function
 * property takes the incoming Flow<Action>, keeps one action type and maps each match to a
 * transformer's or helper's flow. All pipelines share the constructor's repositories, and HTTP
 * error handling is delegated to the injected HttpErrorHandler.
 */
package com.fenrolix.order.domain.stake.hedge

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.createActionProcessor
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.order.domain.open.repository.OrderRepository
import com.fenrolix.order.domain.stake.hedge.repository.StakeHedgeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

/**
 * Only analyticsHelper and deviceHelper are kept as internal properties, so the package's
 * extension functions can read them; the repositories are plain constructor parameters captured by
 * the lambdas below.
 */
class StakeHedgeActionProcessor(
    stakeHedgeRepository: StakeHedgeRepository,
    orderRepository: OrderRepository,
    snapshotRepository: SnapshotRepository,
    webSocketRepository: WebSocketRepository,
    httpErrorHandler: HttpErrorHandler,
    internal val analyticsHelper: AnalyticsHelper,
    internal val deviceHelper: DeviceHelper,
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {

    init {
        actionProcessor =
            StakeHedgeActionProcessorCreateFlow(
                scope = CoroutineScope(PrexDispatchers.default),
                processor = this,
            )
    }

    /**
     * flatMapMerge collects the inner flows of several actions at once, so results from separate
     * requests may interleave rather than follow request order.
     */
    val requestStakeHedgePreviewFlowData: (Flow<Action>) -> Flow<Action> = {
        it.filterIsInstance<RequestStakeHedgePreviewFlowDataAction>()
            .flatMapMerge { action -> transformRequestPreview(action, webSocketRepository) }
    }

    val disposeStakeHedgePreviewFlowData: (Flow<Action>) -> Flow<Action> = {
        it.filterIsInstance<DisposeStakeHedgePreviewFlowDataAction>().flatMapMerge { action ->
            DisposeStakeHedgePreviewTransformer(this, webSocketRepository)(action)
        }
    }

    val requestPublicMetaData: (Flow<Action>) -> Flow<Action> = {
        it.filterIsInstance<RequestStakeHedgeDataAction>().flatMapMerge { action ->
            RequestStakeHedgeDataTransformer(this, stakeHedgeRepository, snapshotRepository, webSocketRepository)(action)
        }
    }

    val requestOrderSubmit: (Flow<Action>) -> Flow<Action> = {
        it.filterIsInstance<RequestStakeHedgeOrderSubmitAction>().flatMapMerge { action ->
            // Inside the transformer's flow builder, the collector receives the submit results.
            RequestStakeHedgeOrderSubmitTransformer(this, webSocketRepository, orderRepository)(action)
        }
    }

    /**
     * The inner flow makes the page-view call only when the merged stream collects it, once per
     * opened action.
     */
    val resultErrorPageOpened: (Flow<Action>) -> Flow<Action> = {
        it.filterIsInstance<StakeHedgeOrderResultErrorPageOpened>()
            .flatMapMerge { opened -> flow<Action> { sendStakeHedgeErrorPageView(this@StakeHedgeActionProcessor, opened) } }
    }
}
