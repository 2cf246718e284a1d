/*
 * Turns incoming redux actions into follow-up actions for a pending order: it loads the order's
 * live info and cancels the order. Each handler lambda keeps only one action type from the shared
 * action flow. It runs the work for each action in its own inner flow through flatMapMerge, so
 * several requests can be in flight at once. Each handler turns failures into error actions
 * instead of letting them end the stream. The init block installs actionProcessor, which passes
 * the same action flow to both handlers and merges what they emit.
 */
package com.fenrolix.order.domain.pending

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.entities.common.error.OrderV2ErrorType
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.entities.common.utils.getProductType
import com.fenrolix.android.entities.isSpot
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinRedux.ErrorAction
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.ResourceHelper
import com.fenrolix.core.helpers.StringKey
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.core.repository.websocket.pendingOrderFlow
import com.fenrolix.core.repository.websocket.spotPendingOrderFlow
import com.fenrolix.order.domain.open.repository.OrderRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

/**
 * Class delegation forwards every HttpErrorHandler member to httpErrorHandler, so its members can
 * be called unqualified inside the flows below.
 */
class PendingOrderActionProcessor(
    orderRepository: OrderRepository,
    snapshotRepository: SnapshotRepository,
    webSocketRepository: WebSocketRepository,
    private val analyticsHelper: AnalyticsHelper,
    private val deviceHelper: DeviceHelper,
    private val httpErrorHandler: HttpErrorHandler,
    private val messageHandler: MessageHandler,
    private val resourceHelper: ResourceHelper,
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {
    /**
     * For each RequestPendingOrderInfoAction it looks up the instrument and picks the spot or
     * non-spot pending order stream for the order id. It waits for one value to send a page-view
     * event, then emits success carrying the stream itself, not that single value.
     */
    private val requestPendingOrderInfo: (Flow<Action>) -> Flow<Action> = { actions: Flow<Action> ->
        actions.filterIsInstance<RequestPendingOrderInfoAction>().flatMapMerge { action ->
            flow<Action> {
                val instrument = snapshotRepository.getInstrument(action.symbolName)
                // The product type read from the symbol name decides which websocket table stream
                // holds this order.
                val pendingInfoFlow = if (action.symbolName.getProductType().isSpot()) {
                    webSocketRepository.table.spotPendingOrderFlow(action.orderId)
                } else {
                    webSocketRepository.table.pendingOrderFlow(action.orderId)
                }
                // Suspends until the chosen stream yields a value for this order id; if none ever
                // arrives, neither the analytics event nor the success action is produced.
                val pendingInfo = pendingInfoFlow.first()
                analyticsHelper.sendEvent(
                    AnalyticsEvent.PendingOrderPageView,
                    mapOf(
                        AnalyticsEventParam.Symbol to pendingInfo.symbolName,
                        AnalyticsEventParam.Quantity to pendingInfo.amount.safeDiv(pendingInfo.triggerPrice),
                        AnalyticsEventParam.TriggerPrice to pendingInfo.triggerPrice,
                        AnalyticsEventParam.OrderStatus to "pending",
                    )
                )
                // Emitted only after the analytics call returns, so a throw while sending the
                // event reaches the error handlers instead.
                emit(RequestPendingOrderInfoSuccessAction(pendingInfoFlow, instrument, action.symbolName))
            }.catchHttpError { e ->
                emit(ErrorAction(e.message ?: "Unknown Error"))
            }.catch { throwable ->
                    println("[Redux] Uncaught exception: $throwable while processing $action")
            }
        }
    }

    /**
     * For each OrderCancelAction it calls the cancel endpoint, then removes the order locally,
     * emits success and shows a success snackbar. A throw from the repository skips all three and
     * falls through to the error handlers, each of which reports the failure with the request's
     * requestId.
     */
    private val orderCancel: (Flow<Action>) -> Flow<Action> = { actions: Flow<Action> ->
        actions.filterIsInstance<OrderCancelAction>().flatMapMerge { action ->
            flow<Action> {
                orderRepository.orderCancel(
                    symbol = action.symbol,
                    orderId = action.orderId,
                    req = action.req,
                )
                // Runs only after the cancel request returned without throwing, so a failed cancel
                // leaves the order in the websocket table.
                webSocketRepository.removeOrder(action.orderId)
                // Success is emitted before the snackbar is shown.
                emit(OrderCancelSuccessAction)

                messageHandler.showBasicSnackBarAction(
                    iconType = LocalStartIconType.SUCCESS,
                    message = resourceHelper.getString(StringKey.PendingOrderCanceledMsg),
                )
            }.catchHttpError(catchForce = true) { httpResponseException ->
                if (!deviceHelper.isNetworkConnected()) {
                    // Connectivity is checked first, so while offline the failure is reported as
                    // Network whatever the response code was.
                    emit(PendingOrderSubmitFailedAction(
                        requestId = action.req.requestId,
                        type = OrderV2ErrorType.Network, // Network
                    ))
                } else if (httpResponseException.rawCode == HttpResponseStatus.Unauthorized.code) {
                    // A 401 response maps to SessionExpired before any error body is parsed.
                    emit(PendingOrderSubmitFailedAction(
                        requestId = action.req.requestId,
                        type = OrderV2ErrorType.SessionExpired, // Session Expired
                    ))
                } else {
                    // Prefer the V2 error body, fall back to the V1 error code
                    val errorBodyV2 = httpResponseException.parseIntoErrorBodyV2()
                    // The V2 body is used only when its error field is non-null. Otherwise the V1
                    // error is tried, and if neither parses the emitted type is null.
                    val errorV2 = if (errorBodyV2?.error != null) {
                        findMatches(OrderV2ErrorType.entries, errorBodyV2)
                    } else {
                        Logger.w("ErrorHandlerV2", "Error parsing error body: ${httpResponseException.cause?.message}")
                        val errorV1 = httpResponseException.parseIntoErrorBodyV1()?.error
                        if (errorV1 != null) {
                            findMatches(OrderV2ErrorType.entries, errorV1)
                        } else {
                            Logger.e("ErrorHandlerV1", "Error parsing error body: ${httpResponseException.cause?.message}")
                            null
                        }
                    }

                    // Only this branch passes errorCodeMsg built from the exception.
                    emit(PendingOrderSubmitFailedAction(
                        requestId = action.req.requestId,
                        type = errorV2,
                        errorCodeMsg = httpResponseException.print(),
                    ))
                }

                // The same failure snackbar follows whichever of the three HTTP branches ran,
                // after its action has been emitted.
                messageHandler.showBasicSnackBarAction(
                    iconType = LocalStartIconType.FAILURE,
                    message = "An unexpected error has occurred.\nPlease try again.",
                )
            }.catchAndHandleError { _: Throwable ->
                emit(
                    PendingOrderSubmitFailedAction(
                        requestId = action.req.requestId,
                        type = OrderV2ErrorType.Unknown,
                    )
                )
                // Throwables the HTTP handler does not take are reported as Unknown, with the same
                // failure snackbar.
                messageHandler.showBasicSnackBarAction(
                    iconType = LocalStartIconType.FAILURE,
                    message = "An unexpected error has occurred.\nPlease try again.",
                )
            }.catch { throwable ->
                println("[Redux] Uncaught exception: $throwable while processing $action")
            }
        }
    }

    init {
        val scope = CoroutineScope(PrexDispatchers.default)

        // Each handler is applied to the same actions flow, and merge interleaves their outputs
        // into one flow in the order they are emitted.
        actionProcessor = { actions ->
            actions.shareIn(scope, SharingStarted.Eagerly)
            listOf(
                requestPendingOrderInfo,
                orderCancel,
            ).map {
                it(actions)
            }.merge()
        }
    }
}
