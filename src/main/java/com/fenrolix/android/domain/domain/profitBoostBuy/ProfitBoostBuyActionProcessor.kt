/*
 * Turns profit boost buy actions into flows of result actions for a redux-style store. apply looks
 * up the action's runtime class in a map of two handler lambdas. The info handler gathers a
 * position flow, an instrument snapshot and a chart URL into one success action. The activate
 * handler sends a boost purchase to the trade repository and turns the outcome into a success or
 * fail action plus a snackbar. Any other action passes through unchanged.
 */
package com.fenrolix.android.domain.domain.profitBoostBuy

import com.fenrolix.android.domain.data.repositories.TradeRepository
import com.fenrolix.android.domain.data.repositories.dto.ProfitBoostRequestDTO
import com.fenrolix.android.entities.common.utils.getProductType
import com.fenrolix.android.entities.order.attribution.toAttributionString
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor2
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.Logger
import com.fenrolix.core.data.config.chartUrl
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.error.parseIntoErrorBodyV1
import com.fenrolix.core.error.parseIntoErrorBodyV2
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.websocket.WebSocketRepository
import com.fenrolix.core.repository.websocket.positionFlow
import java.math.RoundingMode
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class ProfitBoostBuyActionProcessor(
    private val httpErrorHandler: HttpErrorHandler,
    val webSocketRepository: WebSocketRepository,
    val snapshotRepository: SnapshotRepository,
    val deviceHelper: DeviceHelper,
    val remoteConfigRepository: RemoteConfigRepository,
    val tradeRepository: TradeRepository,
    val messageHandler: MessageHandler,
): ActionProcessor2<ProfitBoostBuyAction>,
    HttpErrorHandler by httpErrorHandler {

    /**
     * Load position, instrument and chart URL
     */
    private val requestProfitBoostInfo: suspend (ProfitBoostBuyAction) -> Flow<ProfitBoostBuyAction> = { action ->
        require(action is RequestProfitBoostBuyInfoAction) {
            "Action type mismatch"
        }
        flow {
            // The position is handed on as an uncollected flow, so whoever receives the success
            // action decides when to collect it.
            val positions = webSocketRepository.table.positionFlow(action.positionId)
            // The instrument must be loaded before the chart URL is built, because its
            // pricePrecision is one of the URL inputs.
            val instruments = snapshotRepository.getInstrument(action.symbol)
            val chartUrl = deviceHelper.apiEndpoint.chartUrl(
                symbol = action.symbol,
                productType = action.symbol.getProductType(),
                pricePrecision = instruments.pricePrecision,
                networkType = deviceHelper.networkType,
                enableWvbR230522 = remoteConfigRepository.enableWvbR230522(),
                chartFullUrl = remoteConfigRepository.chartFullUrl(),
            )
            // Emits exactly one action; this handler has no catch, so a failing repository call
            // propagates to the collector instead of producing a fail action.
            emit(RequestProfitBoostInfoSuccessAction(
                positionFlow = positions,
                instrument = instruments,
                chartUrl = chartUrl,
                orderAttributionType = action.orderAttributionType
            ))
        }
    }

    /**
     * Nothing runs until the returned cold flow is collected; each collection sends a new request
     * with a fresh requestId.
     */
    private val requestProfitBoostActivate: suspend (ProfitBoostBuyAction) -> Flow<ProfitBoostBuyAction> = { action ->
        require(action is RequestProfitBoostActivateAction) {
            "Action type mismatch"
        }
        (
            flow<Action> {
                // The cost string is rounded down rather than to nearest, and the duration is
                // truncated to whole minutes, so a 90-minute item is sent as 90.
                tradeRepository.requestProfitBoost(
                    symbol = action.position.symbolName,
                    id = action.position.slot,
                    request = ProfitBoostRequestDTO(
                        requestId = deviceHelper.randomUUID,
                        cost = action.position.getBuyableProfitBoostItem().actualCost.toString(roundingMode = RoundingMode.DOWN),
                        durationInMin = action.position.getBuyableProfitBoostItem().durationInMin.inWholeMinutes,
                        attribution = action.orderAttributionType.toAttributionString()
                    )
                )
                // Success is emitted only after requestProfitBoost returns without throwing; the
                // confirmation snackbar follows the emission.
                emit(ProfitBoostActivateSuccessAction)
                messageHandler.showBasicSnackBarAction(
                    message = "Profit Boost is activate",
                    iconType = LocalStartIconType.SUCCESS
                )
            }.catchHttpError { e ->
                val errorBodyV2 = e.parseIntoErrorBodyV2()
                // The V2 format is tried first and findMatches receives the whole V2 body, whereas
                // the V1 fallback passes only its error field.
                val errorType = if (errorBodyV2?.error != null) {
                    findMatches(ProfitBoostRequestErrorType.entries, errorBodyV2)
                } else {
                    Logger.w("ErrorHandlerV2", "Error parsing error body: ${e.cause?.message}")
                    // Reached when the V2 body is missing or has no error; the warning is logged
                    // before the V1 attempt.
                    val errorV1 = e.parseIntoErrorBodyV1()?.error
                    if (errorV1 != null) {
                        findMatches(ProfitBoostRequestErrorType.entries, errorV1)
                    } else {
                        Logger.e("ErrorHandlerV1", "Error parsing error body: ${e.cause?.message}")
                        null
                    }
                }

                // Every listed type except NotEnoughBalance shows its own errorMsg with a failure
                // icon.
                when (errorType) {
                    ProfitBoostRequestErrorType.BoostBuyLimitExceeded,
                    ProfitBoostRequestErrorType.TemporarilyUnavailable,
                    ProfitBoostRequestErrorType.UnknownPosition,
                    ProfitBoostRequestErrorType.BoostBlocked,
                    ProfitBoostRequestErrorType.BoostAlreadyExists,
                    ProfitBoostRequestErrorType.BoostAmountTooLarge,
                    ProfitBoostRequestErrorType.BoostAmountExceededIndividualLimit,
                    ProfitBoostRequestErrorType.InvalidBoostCost,
                    ProfitBoostRequestErrorType.InvalidBoostDuration -> {
                        messageHandler.showBasicSnackBarAction(
                            message = errorType.errorMsg,
                            iconType = LocalStartIconType.FAILURE,
                        )
                    }

                    ProfitBoostRequestErrorType.NotEnoughBalance -> {
                        // A missing balance gets the deposit form snackbar instead of a plain
                        // failure message.
                        messageHandler.showUSDTDepositFormSnackBar(
                            message = errorType.errorMsg,
                        )
                    }

                    // Reached at least when neither body format yields an error; the user sees a
                    // generic retry message.
                    null -> {
                        messageHandler.showBasicSnackBarAction(
                            message = "Profit Boost is currently unavailable. Try again later",
                            iconType = LocalStartIconType.FAILURE,
                        )
                    }
                }
                // Every HTTP error path ends by emitting the fail action after its message is
                // shown.
                emit(ProfitBoostActivateFailAction)
            }
        .catchAndHandleThrowable { _ ->
            messageHandler.showBasicSnackBarAction(
                message = "Profit Boost is currently unavailable. Try again later",
                iconType = LocalStartIconType.FAILURE,
            )
            // Errors that are not handled by catchHttpError end here with the same generic message
            // and fail action.
            emit(ProfitBoostActivateFailAction)
        } as Flow<ProfitBoostBuyAction>)
    }

    /**
     * Keys are exact runtime classes, so a subclass of either request action would not match and
     * would fall through to the pass-through handler.
     */
    private val actionProcessors: Map<KClass<*>, suspend (ProfitBoostBuyAction) -> Flow<ProfitBoostBuyAction>> = mapOf(
        RequestProfitBoostBuyInfoAction::class to requestProfitBoostInfo,
        RequestProfitBoostActivateAction::class to requestProfitBoostActivate,
    )

    override suspend fun apply(action: ProfitBoostBuyAction): Flow<ProfitBoostBuyAction> =
        getActionTransformer(action::class).invoke(action)

    /**
     * Unmapped actions are echoed back, e.g. ProfitBoostActivateSuccessAction yields a flow
     * emitting only itself.
     */
    private fun getActionTransformer(kClass: KClass<*>) = actionProcessors[kClass] ?: { action -> flowOf(action) }
}
