/*
 * Builds the symbol list's action transforms. Each transform takes the incoming action stream,
 * keeps one action type, and maps every match through flatMapMerge to an inner flow. A
 * public-symbol request emits the websocket swap map, or an ErrorAction if that fails. Metadata
 * requests go to RequestSymbolListPublicMetadataTransform. The three click transforms only send
 * analytics and emit no actions.
 */
package com.fenrolix.trade.domain.symbolList

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.SymbolRepository
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import com.fenrolix.trade.domain.symbolList.router.SymbolListRouter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

class SymbolListActionProcessor(
    webSocketDataSource: WebSocketDataSource,
    snapshotRepository: SnapshotRepository,
    symbolRepository: SymbolRepository,
    symbolListRouter: SymbolListRouter,
    val analyticsHelper: AnalyticsHelper,
) : ActionProcessor<AppState>() {

    init {
        // Kotlin runs this block before the property initializers below it, so
        // SymbolListActionFlowMerger must not read those properties while it is being built.
        val scope = CoroutineScope(PrexDispatchers.default)
        actionProcessor = SymbolListActionFlowMerger(scope, this)
    }

    // Emits the live perpetual swap map; failures become an ErrorAction
    internal val requestRequestSymbolsPublicFlowAction = { flow: Flow<out Action> ->
        flow.filterIsInstance<RequestSymbolsPublicFlowAction>()
            .flatMapMerge {
                // The catch is inside flatMapMerge, so a failure ends only this request's inner
                // flow and later requests are still handled.
                flow<ResponseSymbolListPublicFlowAction> { emitPublicSymbols(webSocketDataSource) }
                    .catch<Action> { emitPublicSymbolsError(it) }
            }
    }

    internal val requestSymbolListPublicMetadataAction =
        RequestSymbolListPublicMetadataTransform(
            snapshotRepository,
            this,
            symbolRepository,
            symbolListRouter
        )

    internal val clickTagAction = { flow: Flow<out Action> ->
        flow.filterIsInstance<SymbolListSelectTagAction>()
            .flatMapMerge {
                // This inner flow emits nothing, and flatMapMerge lets several clicks be tracked
                // at the same time.
                flow<Action> { trackClickTagAction(this@SymbolListActionProcessor, it) }
            }
    }

    internal val clickFilterAction = { flow: Flow<out Action> ->
        flow.filterIsInstance<SymbolListSelectFilterAction>()
            .flatMapMerge {
                flow<Action> { trackClickFilterAction(this@SymbolListActionProcessor, it) }
            }
    }

    internal val clickSymbolItemAction = { flow: Flow<out Action> ->
        flow.filterIsInstance<SymbolListClickItemAction>()
            .flatMapMerge {
                flow<Action> { trackClickSymbolItemAction(this@SymbolListActionProcessor, it) }
            }
    }
}
