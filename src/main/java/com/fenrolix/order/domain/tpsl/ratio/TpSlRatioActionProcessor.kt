/*
 * Handles take-profit/stop-loss ratio actions in a Redux-style stream. Each handler is a function
 * from the incoming action flow to a flow of result actions. It keeps only one action type and
 * merges the inner flows with flatMapMerge, so handling for several actions can overlap. The init
 * block builds a scope on the default dispatcher and assigns actionProcessor a
 * TpSlRatioActionMerger made from that scope and this processor. Info requests and pending-order
 * updates go to separate transform classes, while chart price-type changes and removals are
 * handled inline.
 */
package com.fenrolix.order.domain.tpsl.ratio

import com.fenrolix.android.entities.common.error.OrderV2ErrorType
import com.fenrolix.android.entities.order.attribution.toAttributionString
import com.fenrolix.android.entities.price.PriceType
import com.fenrolix.android.entities.tpsl.TpSlPageCategory
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinUtils.system.getCurrentTimeStampInNano
import com.fenrolix.android.kotlinUtils.system.getUUIDString
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.data.config.chartUrl
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.navigation.CommonRouter
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.order.domain.open.data.dto.ConditionalOrderTpSlOrderRequestDto
import com.fenrolix.order.domain.open.repository.OrderRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

/**
 * orderRepository and httpErrorHandler are plain constructor parameters: the first is captured by
 * the handler lambdas, and the second backs the HttpErrorHandler delegation. The internal
 * properties are visible to transform classes that receive this processor.
 */
class TpSlRatioActionProcessor(
    orderRepository: OrderRepository,
    httpErrorHandler: HttpErrorHandler,
    internal val snapshotRepository: SnapshotRepository,
    private val analyticsHelper: AnalyticsHelper,
    internal val deviceHelper: DeviceHelper,
    internal val messageHandler: MessageHandler,
    internal val commonRouter: CommonRouter,
    internal val webSocketRepository: WebSocketRepository,
    internal val remoteConfigRepository: RemoteConfigRepository,
) : ActionProcessor<AppState>(),
    HttpErrorHandler by httpErrorHandler{

    init {
        val scope = CoroutineScope(PrexDispatchers.default)
        actionProcessor = TpSlRatioActionMerger(scope, this)
    }

    /**
     * Each request action gets a new TpSlRatioRequestTransform, invoked as a function on that
     * action, and everything it emits is merged into the output.
     */
    internal val requestTpSlRatioInfo: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<RequestTpSlRatioInfoAction>().flatMapMerge { action ->
            TpSlRatioRequestTransform(this@TpSlRatioActionProcessor)(action)
        }
    }

    internal val chartPriceTypeChange: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<TpSlRatioChartPriceTypeChangeAction>().flatMapMerge { action ->
            flow {
                // The action carries the price type as a title string, which is converted here.
                // The same value goes into both the success action and the chart URL, so the two
                // stay consistent.
                val priceType = PriceType.fromTitle(action.priceType)
                // The instrument snapshot supplies the product type and price precision that the
                // chart URL needs.
                val instrumentVO = snapshotRepository.getInstrument(action.symbol)

                // Exactly one success action is emitted per change. Nothing here catches errors,
                // so a failing lookup ends this inner flow with an exception.
                emit(TpSlRatioChartPriceTypeChangeSuccessAction(
                    priceType = priceType,
                    chartUrl = deviceHelper.apiEndpoint.chartUrl(
                        symbol = action.symbol,
                        productType = instrumentVO.productType,
                        pricePrecision = instrumentVO.pricePrecision,
                        networkType = deviceHelper.networkType,
                        chartFullUrl = remoteConfigRepository.chartFullUrl(),
                        enableWvbR230522 = remoteConfigRepository.enableWvbR230522(),
                        priceType = priceType
                    ),
                ))
            }
        }
    }

    /**
     * A new transformer is built for every update action.
     */
    internal val updatePendingOrderTpSlRatio: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<UpdatePendingOrderTpSlRatioAction>()
            .flatMapMerge {
                // The update logic lives in the transformer, which receives this processor and
                // the order repository.
                UpdatePendingOrderTransformer(this@TpSlRatioActionProcessor, orderRepository).transform(it)
            }
    }

    /**
     * Steps run in order: the screen is popped first, then the remove request is sent, then the
     * success snackbar is shown.
     */
    internal val removePendingOrderTpSlRatio: (Flow<Action>) -> Flow<Action> = { actions ->
        actions.filterIsInstance<RemovePendingOrderTpSlRatioAction>()
            .flatMapMerge { action ->
                flow<Action> {
                    // ✅ pop screen
                    commonRouter.navigateToBack()

                    // ✅ pending order tp/sl order
                    val id = getUUIDString()
                    // The nanosecond timestamp is sent as a string in the request.
                    val timestamp = getCurrentTimeStampInNano()
                    // Only TAKE_PROFIT and STOP_LOSS map to a type. Any other category sends an
                    // empty type string.
                    val orderCategory = when (action.tpSlPageCategory) {
                        TpSlPageCategory.TAKE_PROFIT -> "OrderTp"
                        TpSlPageCategory.STOP_LOSS -> "OrderSl"
                        else -> ""
                    }
                    val orderAttribution = action.orderAttributionType.toAttributionString()

                    val requestDto = ConditionalOrderTpSlOrderRequestDto.remove(
                        requestId = id,
                        timestamp = timestamp.toString(),
                        type = orderCategory,
                        attribution = orderAttribution,
                    )
                    // If this call throws an HTTP error, the snackbar below is skipped and
                    // catchHttpError takes over. The screen has already been popped by then.
                    orderRepository.pendingOrderTpSlOrder(action.symbol, action.orderId, requestDto)

                    // ✅ snackbar message
                    val message = "Your position has been updated."
                    messageHandler.showBasicSnackBarAction(message = message, iconType = LocalStartIconType.SUCCESS)
                }.catchHttpError { exception ->
                    val errorBody = exception.parseIntoErrorBodyV2()
                    // The V2 error body is tried first. If it is missing or has no error, the
                    // handler falls back to parsing a V1 body.
                    val errorType: OrderV2ErrorType? = if (errorBody != null && errorBody.error != null) {
                        findMatches(OrderV2ErrorType.entries, errorBody)
                    } else {
                        Logger.w("ErrorHandlerV2", "Error parsing error body: ${exception.cause?.message}")
                        val error = exception.parseIntoErrorBodyV1()?.error
                        if (error != null) {
                            // The V1 error is matched against the same OrderV2ErrorType entries.
                            findMatches(OrderV2ErrorType.entries, error)
                        } else {
                            Logger.e("ErrorHandlerV1", "Error parsing error body: ${exception.cause?.message}")
                            // A null result here leads to the generic popup below.
                            null
                        }
                    }

                    // A matched type supplies its own errorMsg to the popup. With no match, the
                    // popup is shown with only the exception.
                    errorType?.let {
                        messageHandler.showDetailErrorPopup(exception, it.errorMsg)
                    } ?: run {
                        messageHandler.showDetailErrorPopup(exception)
                    }
                }
            }
    }
}
