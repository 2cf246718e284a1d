/*
 * Sends order-close actions in a Redux-style store to per-action flow transforms. Each public
 * property registers one actionTransformer for a single Action type. Each transformer returns a
 * flow of follow-up Actions, often by passing the processor to a helper so it can use the
 * repositories, routers and helpers held as constructor fields. The init block hands a
 * CloseActionMerger a coroutine scope on the default dispatcher together with this processor. Some
 * transformers add catchHttpError so an HTTP failure goes to a dedicated error function.
 */
package com.fenrolix.order.domain.close

import kotlinx.coroutines.flow.emitAll
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.actionTransformer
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
import com.fenrolix.order.domain.tpsl.PendingOrderExecutedConfirmClickAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

/**
 * The fields are internal, not private, so transform classes in the same module can read them from
 * the processor they receive. HttpErrorHandler is implemented by delegating to httpErrorHandler.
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

    // Returns a fixed name instead of the default class name and hash.
    override fun toString(): String = "CloseActionProcessor"

    init {
        // CoroutineScope adds its own Job because none is given here, so this scope is separate
        // from any caller's lifecycle.
        val scope = CoroutineScope(PrexDispatchers.default)


        actionProcessor = CloseActionMerger(scope, this)
    }

    // The flow builder runs RequestPositionInfoFlow with the collector as its argument, so that
    // code can emit actions directly. The explicit label is needed because this inside flow is the
    // collector. HTTP failures go to handleRequestPositionInfoError.
    val requestPositionInfo = actionTransformer<RequestPositionInfoAction> { action ->
        flow<Action> { RequestPositionInfoFlow(this@CloseActionProcessor, action)(this) }
            .catchHttpError { e -> handleRequestPositionInfoError(e) }
    }

    // Wrapping in flow with emitAll means PositionCloseClearTransform is built and invoked only
    // when the flow is collected, not when the action arrives.
    val positionCloseClear = actionTransformer<PositionClosedAction> { action ->
        flow { emitAll(PositionCloseClearTransform(this@CloseActionProcessor)(action)) }
    }

    // Uses the same lazy flow and emitAll wrapping as positionCloseClear.
    val positionCloseV2 = actionTransformer<PositionCloseV2Action> { action ->
        flow { emitAll(PositionCloseV2Transform(this@CloseActionProcessor)(action)) }
    }

    val requestPositionPartialCloseConfirmAction = actionTransformer<RequestPositionPartialCloseConfirmAction> {
        RequestPositionPartialCloseTransform(this).transform(it)
    }

    val requestTpSlInfo = actionTransformer<RequestTpSlInfoAction> { RequestTpSlInfoActionHandler(this).handle(it) }

    val tpSlChartButtonClick = actionTransformer<TpSlChartButtonClickAction> { TpSlChartButtonClickHandler(this).handle(it) }

    val tpSlClickClosingPriceTooltip = actionTransformer<TpSlTooltipClickAction> { TpSlTooltipClickTransform(this).invoke(it) }

    val markPriceExplanationClick = actionTransformer<MarkPriceExplanationClickAction> { MarkPriceExplanationClickTransform().invoke(it) }

    val learnMoreMarkPriceClick = actionTransformer<LearnMoreAboutMarkPriceClickAction> { LearnMoreAboutMarkPriceClickTransform(this).invoke(it) }

    // The collector is passed in so deleteClosingPriceClick can emit. On an HTTP failure,
    // deleteClosingPriceClickFailure gets the same collector and can emit recovery actions.
    val deleteClosingPriceClick = actionTransformer<TpSlRemoveConfirmClickLoggingAction> { action ->
        flow<Action> { this@CloseActionProcessor.deleteClosingPriceClick(this, action) }
            .catchHttpError { e -> deleteClosingPriceClickFailure(this, e) }
    }


    // This flow has no catchHttpError, so any failure from sendTpSlChartOpenToLoadFinishTime
    // propagates to the collector.
    val tpSlChartOpenToLoadFinishTime = actionTransformer<TpSlChartOpenToLoadFinishTimeAction> { action ->
        flow<Action> { sendTpSlChartOpenToLoadFinishTime(this@CloseActionProcessor, action) }
    }


    val closeCustomAmountClick = actionTransformer<CloseCustomAmountClickAction> { closeCustomAmountActionTransform(it) }


    val shareTradePerformanceClick = actionTransformer<ClickShareTradePerformanceAction> { shareTradePerformanceActionTransform(it) }

    val tpSlChartPriceTypeChange = actionTransformer<TpSlChartPriceTypeChangeAction> { tpSlChartPriceTypeActionTransform(it) }

    val chartDisplayModeInfoClick = actionTransformer<ChartDisplayModeInfoClickAction> { handleChartDisplayModeInfoClick(it) }

    val pendingOrderExecutedConfirmClick = actionTransformer<PendingOrderExecutedConfirmClickAction> { handlePendingOrderExecutedConfirmClick(it) }

    val allPositionClose = actionTransformer<AllPositionCloseRequestAction> { handleAllPositionCloseRequest(it) }

    val clickCloseResultShareOrDone = actionTransformer<ClickCloseResultShareOrDoneAction> { ShareOrDoneActionTransform(this)(it) }

    val positionFeedNudgeViewedAction = actionTransformer<PositionFeedNudgeViewedAction> { PositionFeedNudgeViewedActionTransform(this)(it) }

    // Built lazily with emitAll like positionCloseClear, so OnShareToPositionFeedTransform runs
    // only when collected.
    val onShareToPositionFeedChangedAction = actionTransformer<OnShareToPositionFeedChangedAction> { action ->
        flow { emitAll(OnShareToPositionFeedTransform(this@CloseActionProcessor)(action)) }
    }

}
