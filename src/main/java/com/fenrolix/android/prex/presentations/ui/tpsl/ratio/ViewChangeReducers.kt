/*
 * Holds one reducer per kind of state change, each a suspend function that casts the change to its
 * own type and returns an updated copy of the TpSlRatioVO screen state. Changes come from three
 * places: the initial ready state, user view changes such as chart toggling and ratio input, and
 * web socket updates. The reducers are reachable only through changeReducers, keyed by change
 * class. Each entry must pair a class with the lambda that casts to that class.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl.ratio

import com.fenrolix.android.entities.tpsl.ratio.TpSlRatioVO
import com.fenrolix.order.domain.tpsl.ratio.TpSlRatioReadyState
import kotlin.reflect.KClass

object ViewChangeReducers {
    private val reduceReadyState: suspend (Any, TpSlRatioVO) -> TpSlRatioVO = { change: Any, currentState: TpSlRatioVO ->
        with(change as TpSlRatioReadyState) {
            // The loaded fields are copied in first, and setInitRatio is then called on that copy,
            // so it sees the new instrument, price type and order values.
            currentState.copy(
                tpSlOrderId = tpSlOrderId,
                tpSlPageCategory = tpSlPageCategory,
                chartWebUrl = chartWebUrl,
                selectedPriceType = priceType,
                instrumentVO = instrumentVO,
                pSwapVO = initialPSwapVO,
                pendingOrderVO = initialPendingOrderVO,
                orderAttributionType = orderAttributionType,
            ).setInitRatio(initPriceRatio)
        }
    }

    private val reduceChangeChart: suspend (Any, TpSlRatioVO) -> TpSlRatioVO = { change: Any, currentState: TpSlRatioVO ->
        with(change as ViewChange.ChangeChart) {
            currentState.copy(isChartOpened = open)
        }
    }

    private val reduceInputPriceRatio: suspend (Any, TpSlRatioVO) -> TpSlRatioVO = { change: Any, currentState: TpSlRatioVO ->
        with(change as ViewChange.InputPriceRatio) {
            // The raw input and percentage paths go through separate update methods on the state,
            // which decide how the ratio is recalculated.
            currentState.updateRatioByInput(inputPriceRatio)
        }
    }

    private val reduceSelectPercentage: suspend (Any, TpSlRatioVO) -> TpSlRatioVO = { change: Any, currentState: TpSlRatioVO ->
        with(change as ViewChange.SelectPercentage) {
            currentState.updateRatioByPercentage(percentage)
        }
    }

    private val reducePSwap: suspend (Any, TpSlRatioVO) -> TpSlRatioVO = { change: Any, currentState: TpSlRatioVO ->
        with(change as TpSlRatioWebSocketChange.ChangePSwapVO) {
            currentState.copy(pSwapVO = pSwapVO)
        }
    }

    private val reducePendingOrderMap: suspend (Any, TpSlRatioVO) -> TpSlRatioVO = { change: Any, currentState: TpSlRatioVO ->
        with(change as TpSlRatioWebSocketChange.ChangePendingOrderMap) {
            // isClosed is true when the pending-order map no longer has this state's orderId as a
            // key. For example, a map without the id sets isClosed to true, and a map containing
            // it sets false.
            currentState.copy(isClosed = pendingOrderMap.containsKey(currentState.orderId).not())
        }
    }

    /**
     * A change whose class is missing here has no reducer. A wrong pairing would fail the cast
     * with ClassCastException.
     */
    val changeReducers: Map<KClass<*>, suspend (Any, TpSlRatioVO) -> TpSlRatioVO> = mapOf(
        TpSlRatioReadyState::class to reduceReadyState,
        ViewChange.ChangeChart::class to reduceChangeChart,
        ViewChange.InputPriceRatio::class to reduceInputPriceRatio,
        ViewChange.SelectPercentage::class to reduceSelectPercentage,
        TpSlRatioWebSocketChange.ChangePSwapVO::class to reducePSwap,
        TpSlRatioWebSocketChange.ChangePendingOrderMap::class to reducePendingOrderMap
    )
}
