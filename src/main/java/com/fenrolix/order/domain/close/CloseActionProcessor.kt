package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.actionTransformer
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.ResourceHelper
import com.fenrolix.core.helpers.TimeHelper
import com.fenrolix.core.navigation.CommonRouter
import com.fenrolix.core.repository.CommunityRepository
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.order.domain.close.repository.CloseRepository
import com.fenrolix.order.domain.close.router.OrderCloseRouter
import kotlinx.coroutines.CoroutineScope

/**
 * Action processor over AppState for position close and TP/SL actions. HttpErrorHandler members
 * are forwarded to the injected httpErrorHandler rather than implemented here.
 */
class CloseActionProcessor
    (
    internal val snapshotRepository: SnapshotRepository,
    internal val closeRepository: CloseRepository,
    internal val webSocketRepository: WebSocketRepository,
    internal val analyticsHelper: AnalyticsHelper,
    internal val deviceHelper: DeviceHelper,
    internal val timeHelper: TimeHelper,
    private val httpErrorHandler: HttpErrorHandler,
    internal val orderCloseRouter: OrderCloseRouter,
    internal val commonRouter: CommonRouter,
    internal val messageHandler: MessageHandler,
    internal val remoteConfigRepository: RemoteConfigRepository,
    internal val remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
    internal val userRepository: UserRepository,
    internal val communityRepository: CommunityRepository,
    internal val resourceHelper: ResourceHelper,
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {

    // Fixed name, the same for every instance, instead of the default class name plus hash code.
    override fun toString(): String = "CloseActionProcessor"

    // Kotlin runs init blocks and property initializers in declaration order, so this block runs
    // before the transformer properties declared below are assigned.
    init {
        // Each instance builds its own scope on the default dispatcher, and it is handed to
        // createActionProcessor.
        val scope = CoroutineScope(PrexDispatchers.Default)


        actionProcessor = CloseActionMerger(scope, this)
    }

    // One transformer per action type; each one's block receives only actions of that type.
    val requestPositionInfo = actionTransformer<RequestPositionInfo> { }

    val positionCloseClear = actionTransformer<PositionCloseClear> { }

    val positionCloseV2 = actionTransformer<PositionCloseV2> { }

    val requestPositionPartialCloseConfirmAction = actionTransformer<RequestPositionPartialCloseConfirm> { }

    val requestTpSlInfo = actionTransformer<RequestTpSlInfo> { }

    val tpSlChartButtonClick = actionTransformer<TpSlChartButtonClick> { }

    val tpSlClickClosingPriceTooltip = actionTransformer<TpSlClickClosingPriceTooltipAction> { }

    val markPriceExplanationClick = actionTransformer<MarkPriceExplanationClickAction> { }

    val learnMoreMarkPriceClick = actionTransformer<ClickLearnMoreMarkPriceAction> { }

    val deleteClosingPriceClick = actionTransformer<ClickDeleteClosingPriceAction> { }


    val tpSlChartOpenToLoadFinishTime = actionTransformer<TpSlChartOpenToLoadFinishRequest> { }


    val closeCustomAmountClick = actionTransformer<CloseCustomAmountClickAction> { }


    val shareTradePerformanceClick = actionTransformer<ShareTradePerformanceClickAction> { }

    val tpSlChartPriceTypeChange = actionTransformer<TpSlChartPriceTypeChangeAction> { }

    val chartDisplayModeInfoClick = actionTransformer<ChartDisplayModeInfoClickAction> { }

    val pendingOrderExecutedConfirmClick = actionTransformer<PendingOrderExecutedConfirmClickAction> { }

    val allPositionClose = actionTransformer<AllPositionClose> { }

    val clickCloseResultShareOrDone = actionTransformer<CloseResultClickShareOrDoneAction> { }

    val positionFeedNudgeViewedAction = actionTransformer<PositionFeedNudgeViewedAction> { }

    val onShareToPositionFeedChangedAction = actionTransformer<OnShareToPositionFeedChangedAction> { }

}
