/*
 * Turns each incoming change or domain state into the next immutable AverageCostVO by copying the
 * previous one. The reducers map pairs each change class with a suspend lambda that takes the
 * change and the previous state. Each lambda casts the change to the class it is keyed under, so
 * the key and the cast must stay matched, or a ClassCastException is thrown. Socket-data changes
 * also set socketDataReceived. Update-state changes switch isInProgressUpdateAverageCost and
 * record failures.
 */
package com.fenrolix.android.prex.presentations.ui.averageCost

import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.order.domain.averageCost.AverageCostInitState
import com.fenrolix.order.domain.averageCost.AverageCostInputChangedState
import com.fenrolix.order.domain.averageCost.AverageCostReadyState
import com.fenrolix.order.domain.averageCost.AverageCostUpdateFailedState
import com.fenrolix.order.domain.averageCost.AverageCostUpdateInProgressState
import com.fenrolix.order.domain.averageCost.AverageCostUpdateSuccessState
import com.fenrolix.order.entities.averageCost.AverageCostVO
import java.math.RoundingMode
import kotlin.reflect.KClass

object AverageCostChangeReducer {

    /**
     * Replaces the wallet and sets socketDataReceived, so any one socket change is enough to mark
     * data as arrived.
     */
    private val reduceChangeWallet: suspend (Any, AverageCostVO) -> AverageCostVO = { change, prevState ->
        prevState.copy(
            walletVO = (change as AverageCostChange.ChangeWallet).walletVO,
            socketDataReceived = true
        )
    }

    /**
     * Takes spotVO from a ChangeSpotVO change and, like the other socket reducers, sets
     * socketDataReceived.
     */
    private val reduceChangePSwapVO: suspend (Any, AverageCostVO) -> AverageCostVO = { change, prevState ->
        prevState.copy(
            spotVO = (change as AverageCostChange.ChangeSpotVO).spotVO,
            socketDataReceived = true
        )
    }

    private val reduceChangeCurrencyDetailMap: suspend (Any, AverageCostVO) -> AverageCostVO = { change, prevState ->
        prevState.copy(
            currencyDetailMap = (change as AverageCostChange.ChangeCurrencyDetailMap).currencyDetailMap,
            socketDataReceived = true
        )
    }

    /**
     * Returns the same prevState instance, so the init state leaves every field untouched.
     */
    private val reduceAverageCostInitState: suspend (Any, AverageCostVO) -> AverageCostVO = { _, prevState ->
        prevState
    }

    /**
     * Loads the symbol, instrument and currency, and seeds the input field from the stored average
     * cost. An empty cost gives an empty input, not zero.
     */
    private val reduceAverageCostReadyState: suspend (Any, AverageCostVO) -> AverageCostVO = { change, prevState ->
        val readyState = change as AverageCostReadyState

        val tickSize = readyState.instrumentVO.tickSize.toPrexNumber()

        prevState.copy(
            symbol = readyState.symbol,
            instrumentVO = readyState.instrumentVO,
            currencyVO = readyState.currencyVO,
            // Round the average cost up to a multiple of the tick size
            inputAvgEntryPrice = if (readyState.averageCost.isEmpty()) {
                ""
            } else {
                // For example, tickSize 0.5 and cost 10.2 give 10.2 / 0.5 = 20.4, ceiling 21, then
                // 21 × 0.5 = 10.5.
                readyState.averageCost.toPrexNumber()
                    .safeDiv(tickSize)
                    .round(0, RoundingMode.CEILING)
                    .mul(tickSize)
                    .toString()
            }
        )
    }

    /**
     * Stores the typed text exactly as given, without the tick rounding applied in the ready
     * state.
     */
    private val reduceAverageCostInputChangedState: suspend (Any, AverageCostVO) -> AverageCostVO = { change, prevState ->
        val changedState = change as AverageCostInputChangedState
        prevState.copy(
            inputAvgEntryPrice = changedState.input,
        )
    }

    private val reduceAverageCostUpdateInProgressState: suspend (Any, AverageCostVO) -> AverageCostVO = { _, prevState ->
        prevState.copy(
            isInProgressUpdateAverageCost = true,
        )
    }

    /**
     * Clears only the in-progress flag, so any earlier error stays in the state.
     */
    private val reduceAverageCostUpdateSuccessState: suspend (Any, AverageCostVO) -> AverageCostVO = { _, prevState ->
        prevState.copy(
            isInProgressUpdateAverageCost = false,
        )
    }

    private val reduceAverageCostUpdateFailedState: suspend (Any, AverageCostVO) -> AverageCostVO = { change, prevState ->
        val failedState = change as AverageCostUpdateFailedState
        val detailErrorMsg = buildString {
            // The debug text is always the raw error code, while the shown message uses the type's
            // errorMsg and falls back to the code when type is null.
            append("ErrorCode: ").append(failedState.errorCodeMsg).append("\n")
        }
        val errorMsg = failedState.type?.errorMsg ?: failedState.errorCodeMsg
        prevState.copy(
            isInProgressUpdateAverageCost = false,
            error = AverageCostVO.Error(
                type = failedState.type,
                message = errorMsg,
                debugMessage = detailErrorMsg
            )
        )
    }

    /**
     * Keys are KClass objects, so a lookup must use the change's exact runtime class.
     */
    val reducers: Map<KClass<*>, suspend (Any, AverageCostVO) -> (AverageCostVO)> = mapOf(
        AverageCostChange.ChangeWallet::class to reduceChangeWallet,
        AverageCostChange.ChangeSpotVO::class to reduceChangePSwapVO,
        AverageCostChange.ChangeCurrencyDetailMap::class to reduceChangeCurrencyDetailMap,

        AverageCostInitState::class to reduceAverageCostInitState,
        AverageCostReadyState::class to reduceAverageCostReadyState,
        AverageCostInputChangedState::class to reduceAverageCostInputChangedState,
        AverageCostUpdateInProgressState::class to reduceAverageCostUpdateInProgressState,
        AverageCostUpdateSuccessState::class to reduceAverageCostUpdateSuccessState,
        AverageCostUpdateFailedState::class to reduceAverageCostUpdateFailedState,
    )
}
