/*
 * Turns the share-trade-performance screen's actions into follow-up actions, and sends its
 * page-view analytics. Each handler property is a function from the action stream to a stream of
 * new actions. It keeps only one action type and uses flatMapMerge to map each matching action to
 * its own inner flow. The init block hands the processor to ShareTradePerformanceActionFlowMerger,
 * which becomes actionProcessor. Share and download go through ShareHelper, and a failed share or
 * download becomes ShareTradePerformanceImageSaveErrorAction. The two analytics functions report
 * the same page-view event for position trades and for spot trades.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.data.repositories.AuthRepository
import com.fenrolix.android.domain.data.repositories.EarnRepository
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.createActionProcessor
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.ResourceHelper
import com.fenrolix.core.helpers.ShareHelper
import com.fenrolix.core.Logger
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

public class ShareTradePerformanceActionProcessor(
    httpErrorHandler: HttpErrorHandler,
    internal val webSocketDataSource: WebSocketDataSource,
    internal val snapshotRepository: SnapshotRepository,
    internal val authRepository: AuthRepository,
    internal val deviceHelper: DeviceHelper,
    internal val remoteConfigRepository: RemoteConfigRepository,
    private val analyticsHelper: AnalyticsHelper,
    private val shareHelper: ShareHelper,
    internal val earnRepository: EarnRepository,
    internal val resourceHelper: ResourceHelper,
) : ActionProcessor<AppState>(),
    HttpErrorHandler by httpErrorHandler {
    /**
     * A new CoroutineScope on the default dispatcher is created for each processor instance. It is
     * passed to the merger together with this processor, and the merger is stored as
     * actionProcessor. Kotlin runs this block before the handler properties declared below it are
     * initialized.
     */
    init {
        CoroutineScope(PrexDispatchers.default).apply {
            actionProcessor = ShareTradePerformanceActionFlowMerger(this, this@ShareTradePerformanceActionProcessor)
        }
    }

    /**
     * The init action becomes its initialized action through emitInitActions. The error,
     * image-saved, image-save-error and close handlers below consume their actions without
     * emitting any follow-up action.
     */
    internal val init: (Flow<Action>) -> Flow<Action> = { actionFlow ->
        actionFlow.filterIsInstance<ShareTradePerformanceInitAction>().flatMapMerge {
            // emitInitActions receives the triggering action and this flow's collector, so it can
            // emit any number of actions. catchHttpError is attached to each init action's inner
            // flow, not to the merged stream.
            flow<Action> { emitInitActions(it, this) }.catchHttpError()
        }
    }

    internal val error: (Flow<Action>) -> Flow<Action> = { actionFlow ->
        actionFlow.filterIsInstance<ShareTradePerformanceErrorAction>().flatMapMerge {
            emptyFlow<Action>()
        }
    }

    internal val imageSaved: (Flow<Action>) -> Flow<Action> = { actionFlow ->
        actionFlow.filterIsInstance<ShareTradePerformanceImageSaveSuccessAction>().flatMapMerge {
            emptyFlow<Action>()
        }
    }

    internal val imageSaveError: (Flow<Action>) -> Flow<Action> = { actionFlow ->
        actionFlow.filterIsInstance<ShareTradePerformanceImageSaveErrorAction>().flatMapMerge {
            emptyFlow<Action>()
        }
    }

    internal val close: (Flow<Action>) -> Flow<Action> = { actionFlow ->
        actionFlow.filterIsInstance<ShareTradePerformanceCloseAction>().flatMapMerge {
            emptyFlow<Action>()
        }
    }

    internal val clickShare: (Flow<Action>) -> Flow<Action> = { actionFlow ->
        actionFlow.filterIsInstance<ShareTradePerformanceClickShareAction>().flatMapMerge { action ->
            flow<Action> {
                // The remote-config referral text and the action's URL are joined by a newline.
                // For example, a message "Trade with me" and URL u give the two-line text "Trade
                // with me" then u.
                val message = remoteConfigRepository.referralShareMessage() + "\n" + action.referralShareUrl
                // shareImage returns a Boolean, and only a false result produces an action. A
                // successful share emits nothing, so no success action follows a share.
                if (shareHelper.shareImage(
                        action.bitmap,
                        action.fileName,
                        message
                    ).not()
                ) {
                    Logger.i("ShareTradePerformance", "Share Image error")
                    emit(ShareTradePerformanceImageSaveErrorAction)
                }
            }
        }
    }

    internal val clickDownload: (Flow<Action>) -> Flow<Action> = { actionFlow ->
        actionFlow.filterIsInstance<ShareTradePerformanceClickDownloadAction>().flatMapMerge { action ->
            flow<Action> {
                // A true result from downloadImage emits the success action, and false emits the
                // error action. The screen therefore always gets exactly one outcome action when
                // no exception occurs.
                if (shareHelper.downloadImage(action.bitmap, action.fileName)) {
                    emit(ShareTradePerformanceImageSaveSuccessAction)
                } else {
                    Logger.i("ShareTradePerformance", "Download Image error")
                    emit(ShareTradePerformanceImageSaveErrorAction)
                }
            }.catch { e ->
                Logger.w("ShareTradePerformance", "Download Image exception : $e")
                emit(ShareTradePerformanceImageSaveErrorAction)
            }
        }
    }

    /**
     * Reports the page view for a position trade. The side comes from positionSide converted to an
     * order side and then to its analytics form. The event location is always
     * "position_history_page", and the closing price is read from currentPrice.
     */
    internal fun sendInitAnalytics(action: ShareTradePerformanceInitializedAction) =
        with(action.shareTradePerformanceVO) {
            analyticsHelper.sendEvent(
                event = AnalyticsEvent.TradePerformanceSharePageView,
                params = mapOf(
                    AnalyticsEventParam.Side to positionSide.orderSide().analytics(),
                    AnalyticsEventParam.Leverage to leverage,
                    AnalyticsEventParam.Roi to pnlPercent,
                    AnalyticsEventParam.EntryPrice to entryPrice,
                    AnalyticsEventParam.ClosingPrice to currentPrice,
                    AnalyticsEventParam.Pnl to pnl,
                    AnalyticsEventParam.EventLocation to "position_history_page",
                    AnalyticsEventParam.Symbol to symbolName,
                ),
            )
        }

    /**
     * Spot variant of the page-view report. It uses the same event and location but sends no side
     * or leverage parameters, so spot and position views differ only in those two fields.
     */
    internal fun sendInitSpotAnalytics(action: ShareSpotTradePerformanceInitializedAction) =
        with(action.shareSpotTradePerformanceVO) {
            analyticsHelper.sendEvent(
                event = AnalyticsEvent.TradePerformanceSharePageView,
                params = mapOf(
                    AnalyticsEventParam.Roi to pnlPercent,
                    AnalyticsEventParam.EntryPrice to entryPrice,
                    AnalyticsEventParam.ClosingPrice to currentPrice,
                    AnalyticsEventParam.Pnl to pnl,
                    AnalyticsEventParam.EventLocation to "position_history_page",
                    AnalyticsEventParam.Symbol to symbolName,
                ),
            )
        }
}
