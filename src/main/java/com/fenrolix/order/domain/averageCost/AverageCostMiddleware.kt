/*
 * Turns average-cost actions into flows of follow-up actions. A data request subscribes the spot
 * and currency-detail websocket channels, then emits one success action carrying live wallet, spot
 * and currency-detail flows together with snapshot instrument and currency values. Dispose
 * unsubscribes with the same requester and keys, so requests and disposes must be paired.
 * Confirming an update calls the repository, emits success and navigates back, or maps the failure
 * to an OrderV2ErrorType. Preview and confirm clicks also send analytics events.
 */
package com.fenrolix.order.domain.averageCost

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.common.error.OrderV2ErrorType
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction
import com.fenrolix.android.kotlinRedux.Middleware2
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.core.Logger
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.ResourceHelper
import com.fenrolix.core.navigation.CommonRouter
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.core.repository.websocket.spotDetailFlow
import com.fenrolix.core.repository.websocket.walletFlow
import com.fenrolix.order.domain.averageCost.repository.AverageCostRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlin.reflect.KClass

/**
 * Routes each AverageCostAction to a processor chosen by its exact class, in the same way as
 * AddPositionMiddleware. It delegates HttpErrorHandler so that catchHttpError and print can be
 * used inside the processors.
 */
class AverageCostMiddleware(
    internal val averageCostRepository: AverageCostRepository,
    internal val snapshotRepository: SnapshotRepository,
    internal val webSocketRepository: WebSocketRepository,
    internal val webSocketDataSource: WebSocketDataSource,
    private val httpErrorHandler: HttpErrorHandler,
    internal val commonRouter: CommonRouter,
    internal val messageHandler: MessageHandler,
    internal val deviceHelper: DeviceHelper,
    internal val analyticsHelper: AnalyticsHelper,
    internal val resourceHelper: ResourceHelper,
) : Middleware2<AverageCostAction>, HttpErrorHandler by httpErrorHandler {

    /**
     * Emits a single success action once subscribed; HTTP failures are logged and turned into an
     * ErrorAction instead.
     */
    private val requestAverageCostFlowData: suspend (AverageCostAction) -> Flow<*> = { action ->
        flow<AverageCostAction> {
            // The lookup in actionProcessors uses the exact class, so this cast matches the routed
            // action.
            val requestAction = action as RequestAverageCostFlowDataAction
            // Spot prices for the symbol and the currency details of the holding currency; the
            // unsubscribe in disposeAverageCostFlowData uses the same requester and keys.
            webSocketRepository.spotDetailSubscriber.subscribeMessage(
                requestAction.requester,
                requestAction.symbol,
                requestAction.reconnect,
            )
            // The subscriber takes a list, so the single holding currency is wrapped in a
            // one-element list.
            webSocketRepository.currencyDetailSubscriber.subscribeMessage(
                requestAction.requester,
                listOf(requestAction.currency),
                requestAction.reconnect,
            )
            // Instrument and currency are read from the snapshot once per request, unlike the
            // wallet and spot values, which arrive as flows.
            val instrument = snapshotRepository.getInstrument(requestAction.symbol)
            val currency = snapshotRepository.getCurrency(requestAction.currency)
            // The action carries flows rather than values, so whoever collects them keeps
            // receiving websocket updates until the dispose action unsubscribes.
            emit(
                RequestAverageCostFlowDataSuccessAction(
                    symbol = requestAction.symbol,
                    walletVOFlow = webSocketRepository.table.walletFlow(requestAction.currency),
                    spotVOFlow = webSocketRepository.table.spotDetailFlow(requestAction.symbol),
                    instrumentVO = instrument,
                    currencyVO = currency,
                    currencyDetailMapFlow = webSocketRepository.table.currencyDetailMapFlow,
                    averageCost = requestAction.averageCost,
                ),
            )
        }.catchHttpError { e ->
            Logger.d("AverageCost handle RequestAverageCostFlowDataAction failed!(e:${e.rawCode} ${e.message}")
            // A null exception message becomes "Unknown Error".
            emit(ErrorAction(e.message ?: "Unknown Error"))
        }
    }

    /**
     * Only sends analytics; the flow emits nothing, so no follow-up action comes from the preview
     * click.
     */
    private val showAverageCostPreview: suspend (AverageCostAction) -> Flow<*> = { action ->
        flow<Action> {
            val previewAction = action as ShowAverageCostPreviewAction
            // The event records the proposed average cost before the user confirms it.
            analyticsHelper.sendEvent(
                event = AnalyticsEvent.UpdateAverageCostClick,
                params = mapOf(
                    AnalyticsEventParam.Symbol to previewAction.symbol,
                    AnalyticsEventParam.AverageCost to previewAction.newAverageCost,
                ),
            )
        }
    }

    /**
     * The cast runs when the processor is invoked, before the flow is built.
     */
    private val confirmUpdateAverageCost: suspend (AverageCostAction) -> Flow<*> = { action ->
        val confirmAction = action as ConfirmUpdateAverageCostAction
        flow<Action> {
            analyticsHelper.sendEvent(
                event = AnalyticsEvent.ConfirmAverageCostClick,
                params = mapOf(
                    AnalyticsEventParam.Symbol to confirmAction.symbol,
                    AnalyticsEventParam.AverageCost to confirmAction.newAverageCost,
                ),
            )
            averageCostRepository.updateSpotAverageCost(
                symbol = confirmAction.currency,
                averageCost = confirmAction.newAverageCost,
            )
            // Success is emitted only after the repository call returns.
            emit(AverageCostUpdateSuccessAction)
            // Navigation happens only after success is emitted; if the repository call throws,
            // neither step runs.
            commonRouter.navigateToBack()
        }.catchHttpError { e ->
            if (deviceHelper.isNetworkConnected().not()) {
                // Being offline is checked first, so any HTTP error while disconnected is reported
                // as Network.
                emit(AverageCostUpdateFailedAction(OrderV2ErrorType.Network))
            } else if (e.rawCode == HttpResponseStatus.Unauthorized.code) {
                // An Unauthorized status is reported as SessionExpired without parsing the body.
                emit(AverageCostUpdateFailedAction(OrderV2ErrorType.SessionExpired))
            } else {
                // The V2 body is tried first and V1 is the fallback. If neither parses, the type
                // stays null.
                val errorBody = e.parseIntoErrorBodyV2()
                // The V2 body is used only when both the body and its error field are non-null.
                val errorType = if (errorBody?.error != null) {
                    findMatches(OrderV2ErrorType.entries, errorBody)
                } else {
                    // V1 parsing runs when the V2 body or its error is missing; the type is null
                    // if V1 also fails.
                    e.parseIntoErrorBodyV1()?.error?.let { findMatches(OrderV2ErrorType.entries, it) }
                }
                Logger.i("[CheckAverageCostErrorType] $errorType / ${e.cause?.message}")
                // The failed action is emitted even when errorType is null.
                emit(AverageCostUpdateFailedAction(errorType))
            }
        }.catchAndHandleThrowable { e ->
            Logger.i("[CheckAverageCostErrorType] unknown error ${e.message}")
            // Errors that reach this outer handler are reported as Unknown rather than as a parsed
            // type.
            emit(AverageCostUpdateFailedAction(OrderV2ErrorType.Unknown))
        }
    }

    /**
     * Mirrors the subscribe calls in requestAverageCostFlowData, using the same requester, symbol
     * and single-currency list; emits nothing.
     */
    private val disposeAverageCostFlowData: suspend (AverageCostAction) -> Flow<*> = { action ->
        flow<Action> {
            val disposeAction = action as DisposeAverageCostFlowDataAction
            webSocketRepository.spotDetailSubscriber.unsubscribeMessage(
                disposeAction.requester,
                disposeAction.symbol,
            )
            webSocketRepository.currencyDetailSubscriber.unsubscribeMessage(
                disposeAction.requester,
                listOf(disposeAction.currency),
            )
        }
    }

    /**
     * The action argument is ignored; only its class matters for routing.
     */
    private val averageCostClickDismiss: suspend (AverageCostAction) -> Flow<*> = {
        flow<Action> {
            // Dismiss only navigates back and emits no action.
            commonRouter.navigateToBack()
        }
    }

    // Processors keyed by the exact action class; other actions pass through unchanged
    private val actionProcessors: Map<KClass<*>, suspend (AverageCostAction) -> Flow<*>> = mapOf(
        RequestAverageCostFlowDataAction::class to requestAverageCostFlowData,
        ShowAverageCostPreviewAction::class to showAverageCostPreview,
        ConfirmUpdateAverageCostAction::class to confirmUpdateAverageCost,
        DisposeAverageCostFlowDataAction::class to disposeAverageCostFlowData,
        AverageCostClickDismissAction::class to averageCostClickDismiss,
    )

    /**
     * Generic types are erased at runtime, so this cast does not check the emitted elements; each
     * processor's output is trusted to fit the declared type.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun apply(
        action: AverageCostAction,
    ): Flow<AverageCostAction> = getActionTransformer(action::class).invoke(action) as Flow<AverageCostAction>

    /**
     * Because the key is the exact runtime class, a subclass of a mapped action gets the
     * pass-through default instead of the processor.
     */
    private fun getActionTransformer(kClass: KClass<*>): suspend (AverageCostAction) -> Flow<*> =
        actionProcessors[kClass] ?: { action -> flowOf(action) }
}
