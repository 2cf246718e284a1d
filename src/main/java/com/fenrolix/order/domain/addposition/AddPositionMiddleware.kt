/*
 * Handles add-position actions in a redux-style middleware. apply looks up a processor by the
 * action's exact class, and each processor returns a flow of follow-up actions; an action with no
 * processor is passed through as a one-item flow. Requesting flow data subscribes to the symbol's
 * pSwap detail stream and emits one success action that bundles websocket flows, the instrument
 * and user data. Disposing unsubscribes with the same requester and symbol, so each request should
 * later be matched by a dispose with the same arguments. Placing an order picks the repository
 * call from the account's position mode, then stores the chosen order mode, and maps failures to
 * OrderV2ErrorType values.
 */
package com.fenrolix.order.domain.addposition

import com.fenrolix.android.entities.common.error.OrderV2ErrorType
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ErrorAction
import com.fenrolix.android.kotlinRedux.Middleware2
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.android.kotlinUtils.system.getUUIDString
import com.fenrolix.core.Logger
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.navigation.CommonRouter
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.core.repository.websocket.pSwapDetailFlow
import com.fenrolix.core.repository.websocket.positionFlow
import com.fenrolix.core.repository.websocket.usdtMarginFlow
import com.fenrolix.order.domain.addposition.data.dto.toDto
import com.fenrolix.order.domain.addposition.repository.AddPositionRepository
import com.fenrolix.order.domain.open.data.dto.toOneWayDto
import com.fenrolix.order.entities.open.perp.base.rawString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlin.reflect.KClass

/**
 * The repositories, router and device helper are shared by all processors; the error helpers used
 * below come in through the HttpErrorHandler delegation to httpErrorHandler.
 */
class AddPositionMiddleware(
    internal val snapshotRepository: SnapshotRepository,
    internal val webSocketRepository: WebSocketRepository,
    internal val addPositionRepository: AddPositionRepository,
    internal val userRepository: UserRepository,
    private val httpErrorHandler: HttpErrorHandler,
    internal val commonRouter: CommonRouter,
    internal val deviceHelper: DeviceHelper,
) : Middleware2<AddPositionAction>, HttpErrorHandler by httpErrorHandler {

    private val requestAddPositionFlowDataActionProcessor: suspend (AddPositionAction) -> Flow<*> = { action ->
        flow<AddPositionAction> {
            // The cast holds only because actionProcessors routes just
            // RequestAddPositionFlowDataAction here; calling this lambda with any other action
            // throws ClassCastException inside the flow.
            val requestAction = action as RequestAddPositionFlowDataAction
            val positionFlow = webSocketRepository.table.positionFlow(requestAction.positionId)
            val positionMapFlow = webSocketRepository.table.positionMapFlow
            val pendingOrderMapFlow =
                webSocketRepository.table.pendingOrderMapFlow
            val usdtMarginFlow = webSocketRepository.table.usdtMarginFlow()
            with(webSocketRepository) {
                // The subscription is opened before the detail flow is read, so the table can
                // start receiving that symbol's messages.
                pSwapDetailSubscriber.subscribeMessage(
                    requestAction.requester,
                    requestAction.symbol,
                    requestAction.reconnect,
                )
            }
            val pSwapDetailFlow = webSocketRepository.table.pSwapDetailFlow(requestAction.symbol)
            val instrument = snapshotRepository.getInstrument(requestAction.symbol)
            val userData = userRepository.getDeviceSpecificUserData(requestAction.userId)
            // Exactly one success action is emitted, and it carries live flows rather than
            // snapshots, so later updates reach whoever collects those flows.
            emit(
                RequestAddPositionFlowDataSuccessAction(
                    positionFlow,
                    positionMapFlow,
                    pendingOrderMapFlow,
                    usdtMarginFlow,
                    pSwapDetailFlow,
                    instrument,
                    userData,
                ),
            )
        }.catchHttpError { e ->
            Logger.d("AddPosition handle RequestAddPositionFlowDataAction failed!(e:${e.rawCode} ${e.message}")
            // A null exception message becomes "Unknown Error", so the ErrorAction always carries
            // text.
            emit(ErrorAction(e.message ?: "Unknown Error"))
        }
    }

    /**
     * requestId is generated once per click, outside the flow, so every failure action from this
     * click shares the same id.
     */
    private val clickPlaceOrderAction: suspend (AddPositionAction) -> Flow<*> = { action ->
        val requestId = getUUIDString()
        flow<Action> {
            val clickAction = action as AddPositionClickPlaceOrderAction
            val receivedTimeStamp = webSocketRepository.timeRecorder.receivedTimeStamp
            // The mode is read from the map's current value at click time; an unknown accountId or
            // a null mode falls back to Invalid.
            val positionModeVO = webSocketRepository.table.privateAccountMapFlow.value[clickAction.accountId]?.positionModeVO
                ?: PositionModeVO.Invalid
            when (positionModeVO) {
                PositionModeVO.MultiplePositions -> {
                    val dto = clickAction.reqVO.toDto(receivedTimeStamp)
                    // In multiple-position mode the request goes out per slot and uses toDto; the
                    // one-way branch below drops the slot and uses toOneWayDto.
                    addPositionRepository.addPositionMultiPosition(clickAction.symbol, clickAction.slot, dto)

                    emit(AddPositionPlaceOrderSuccessAction)
                    // Success is emitted before navigating back, and neither step runs if the
                    // repository call throws.
                    commonRouter.navigateToBack()
                }
                PositionModeVO.OneWay -> {
                    val dto = clickAction.reqVO.toOneWayDto(receivedTimeStamp)
                    addPositionRepository.addPositionOneWay(clickAction.symbol, dto)

                    emit(AddPositionPlaceOrderSuccessAction)
                    commonRouter.navigateToBack()
                }
                // No request is sent here, yet the code still continues to the user-data update
                // below.
                PositionModeVO.Invalid -> {
                    emit(
                        AddPositionPlaceOrderFailedAction(
                            requestId = requestId,
                            type = OrderV2ErrorType.InvalidAccountTradeMode,
                        ),
                    )
                }
            }

            // Invalid 인 경우에도 orderMode update
            val userData = userRepository.getDeviceSpecificUserData(userId = clickAction.userId)
            // The stored data is a copy of the current device-specific data with only
            // addPositionOrderModeRawString replaced.
            userRepository.updateDeviceSpecificUserData(
                userId = clickAction.userId,
                data = userData.copy(
                    addPositionOrderModeRawString = clickAction.orderModeVO.rawString(),
                ),
            )
        }.catchHttpError { e ->
            if (deviceHelper.isNetworkConnected().not()) {
                // Connectivity is checked before the status code, so an offline device reports
                // Network even when the response was 401.
                Logger.i("[CheckAddPositionErrorType] network is disconnected")
                emit(
                    AddPositionPlaceOrderFailedAction(
                        requestId = requestId,
                        type = OrderV2ErrorType.Network,
                    ),
                )
            } else if (e.rawCode == HttpResponseStatus.Unauthorized.code) {
                Logger.i("[CheckAddPositionErrorType] network is disconnected")
                // With the network up and rawCode equal to the Unauthorized code (401), the
                // failure is reported as SessionExpired.
                emit(
                    AddPositionPlaceOrderFailedAction(
                        requestId = requestId,
                        type = OrderV2ErrorType.SessionExpired,
                    ),
                )
            } else {
                // The V2 body is tried first and the V1 body only when V2 gives no error field. If
                // neither yields an error, errorType stays null and the failure is still emitted.
                val errorBody = e.parseIntoErrorBodyV2()
                val errorType = if (errorBody?.error != null) {
                    findMatches(OrderV2ErrorType.entries, errorBody)
                } else {
                    Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
                    val error = e.parseIntoErrorBodyV1()?.error
                    if (error != null) {
                        findMatches(OrderV2ErrorType.entries, error)
                    } else {
                        Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
                        null
                    }
                }

                Logger.i("[CheckAddPositionErrorType] $errorType / ${e.cause?.message}")
                // errorCodeMsg is built from the exception together with the resolved type, which
                // may be null.
                emit(
                    AddPositionPlaceOrderFailedAction(
                        requestId = requestId,
                        type = errorType,
                        errorCodeMsg = e.print(errorType),
                    ),
                )
            }
        }.catchAndHandleThrowable { e ->
            Logger.i("[CheckAddPositionErrorType] unknown error ${e.message}}")
            // Failures that reach catchAndHandleThrowable are reported as Unknown under the same
            // requestId.
            emit(
                AddPositionPlaceOrderFailedAction(
                    requestId = requestId,
                    type = OrderV2ErrorType.Unknown,
                ),
            )
        }
    }

    private val disposeAddPositionFlowData: suspend (AddPositionAction) -> Flow<*> = { action ->
        flow<Action> {
            val disposeAction = action as DisposeAddPositionFlowDataAction
            // Unsubscribing needs only the requester and symbol; reconnect is used only when
            // subscribing. On success this flow emits nothing.
            webSocketRepository.pSwapDetailSubscriber.unsubscribeMessage(
                disposeAction.requester,
                disposeAction.symbol,
            )
        }.catchHttpError { e ->
            // The flow is built but never collected
            flow<AddPositionAction> {
                this@catchHttpError.emit(ErrorAction(e.message ?: "Unknown Error"))
            }
        }
    }

    private val addPositionClickDismiss: suspend (AddPositionAction) -> Flow<*> = {
        flow<Action> {
            // Dismissing only navigates back and emits no follow-up action.
            commonRouter.navigateToBack()
        }.catchHttpError { e ->
            // The flow is built but never collected
            flow<AddPositionAction> {
                this@catchHttpError.emit(ErrorAction(e.message ?: "Unknown Error"))
            }
        }
    }

    // Processors keyed by the exact action class; other actions pass through unchanged
    private val actionProcessors: Map<KClass<*>, suspend (AddPositionAction) -> Flow<*>> = mapOf(
        RequestAddPositionFlowDataAction::class to requestAddPositionFlowDataActionProcessor,
        AddPositionClickPlaceOrderAction::class to clickPlaceOrderAction,
        DisposeAddPositionFlowDataAction::class to disposeAddPositionFlowData,
        AddPositionClickDismissAction::class to addPositionClickDismiss,
    )

    /**
     * Each map entry points to a Flow<*>, so this cast is unchecked, and elements such as
     * ErrorAction are not verified at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun apply(
        action: AddPositionAction,
    ): Flow<AddPositionAction> = getActionTransformer(action::class).invoke(action) as Flow<AddPositionAction>

    /**
     * The lookup uses the exact runtime class, so a subclass of a mapped action gets the
     * pass-through lambda that re-emits the action unchanged.
     */
    private fun getActionTransformer(kClass: KClass<*>): suspend (AddPositionAction) -> Flow<*> =
        actionProcessors[kClass] ?: { action -> flowOf(action) }
}
