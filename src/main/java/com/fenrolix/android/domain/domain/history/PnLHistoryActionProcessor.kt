/*
 * Turns the app's Redux action stream into side effects for the PnL history screen. Each
 * transformer property filters the incoming actions for one action type and maps every match to a
 * flow of follow-up actions. Two transformers load data: PnL history through
 * requestPnLHistoryEffect, and asset balance history through RequestAssetsBalanceHistoryFlow,
 * which is handed this processor itself. The other five only send an analytics event and emit no
 * actions. HttpErrorHandler is implemented by delegating to the injected handler.
 */
package com.fenrolix.android.domain.domain.history

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.data.repositories.HistoryRepository
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.repository.AssetRepository
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import com.fenrolix.android.domain.domain.asset.RequestAssetsBalanceHistory

/**
 * The opt-in covers flatMapMerge, which coroutines marks as experimental.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PnLHistoryActionProcessor(
    internal val webSocketDataSource: WebSocketDataSource,
    internal val snapshotRepository: SnapshotRepository,
    internal val historyRepository: HistoryRepository,

    internal val assetRepository: AssetRepository,

    private val analyticsHelper: AnalyticsHelper,

    private val httpErrorHandler: HttpErrorHandler,

    internal val deviceHelper: DeviceHelper,
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {

    // The processor runs its transformers on the default dispatcher.
    init {
        // Kotlin runs initializers in declaration order, so the transformer properties below are
        // not yet assigned when this line runs.
        actionProcessor = CreateActionProcessorTransform(CoroutineScope(PrexDispatchers.default), this)
    }

    internal val requestPnLHistory: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<RequestPnLHistoryAction>().flatMapMerge {
            // flatMapMerge collects these effects concurrently, so a new request does not cancel
            // one still running, and results may arrive in any order.
            requestPnLHistoryEffect(it)
        }
    }

    internal val pnlHistoryChartTapped: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<PnlHistoryChartClick>().flatMapMerge {
            // This flow never emits, so it sends the event once, then completes without adding
            // actions to the stream.
            flow<Action> {
                analyticsHelper.sendEvent(
                    AnalyticsEvent.PnlAnalysisChartClick,
                    mapOf(AnalyticsEventParam.ChartType to it.chartType.analyticsValue),
                )
            }
        }
    }

    internal val pnlHistoryChartTooltipTapped: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<PnlHistoryChartTooltipClick>().flatMapMerge {
            // Works like the chart click above, but for a tooltip tap. The chart type's
            // analyticsValue is reported under ChartType.
            flow<Action> {
                analyticsHelper.sendEvent(
                    AnalyticsEvent.PnlChartTooltipClick,
                    mapOf(AnalyticsEventParam.ChartType to it.chartType.analyticsValue),
                )
            }
        }
    }

    internal val pnlHistoryPageView: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<PnlHistoryPageView>().flatMapMerge {
            flow<Action> {
                analyticsHelper.sendEvent(
                    AnalyticsEvent.PnlPageView,
                    mapOf(AnalyticsEventParam.EventClassification to "pnl_page"),
                )
            }
        }
    }

    internal val positionHistoryBannerClick: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<PositionHistoryBannerClick>().flatMapMerge {
            flow<Action> {
                analyticsHelper.sendEvent(
                    AnalyticsEvent.PositionHistoryClick,
                    mapOf(AnalyticsEventParam.ChartType to "pnl_page"),
                )
            }
        }
    }

    internal val pnlHistoryBannerClick: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<PnlHistoryBannerClick>().flatMapMerge {
            flow<Action> {
                analyticsHelper.sendEvent(
                    AnalyticsEvent.PnlHistoryClick,
                    mapOf(AnalyticsEventParam.ChartType to "pnl_page"),
                )
            }
        }
    }

    internal val requestAssetsBalanceHistory: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<RequestAssetsBalanceHistory>().flatMapMerge {
            // The helper is invoked with this FlowCollector, so every action it emits is passed
            // downstream. The error handler gets the same collector together with the HTTP error
            // caught on this request's flow.
            flow<Action> { RequestAssetsBalanceHistoryFlow(this@PnLHistoryActionProcessor)(this) }
                .catchHttpError { RequestAssetsBalanceHistoryErrorHandler()(this, it) }
        }
    }
}
