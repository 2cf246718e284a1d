/*
 * Reduces TpSlRatioState for TpSlRatioAction dispatches. A success response builds a new ready
 * state, and a clear action resets to TpSlRatioInitState. A chart price-type change copies the
 * ready state through the private update helper, which ignores it in any other state.
 */
package com.fenrolix.order.domain.tpsl.ratio

import com.fenrolix.android.entities.price.PriceType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.Reducer

class TpSlRatioReducer : Reducer<TpSlRatioState> {
    override fun reduce(
        state: TpSlRatioState,
        action: Action
    ): TpSlRatioState {
        // Actions outside the TpSlRatioAction hierarchy return the same state object untouched.
        if (action !is TpSlRatioAction) {
            return state
        }

        return when (action) {
            is ResponseTpSlRatioInfoSuccessAction -> {
                // Each success response starts at PriceType.MID, whatever type was chosen before.
                // Only TpSlRatioChartPriceTypeChangeSuccessAction changes it later.
                TpSlRatioReadyState(
                    symbol = action.symbol,
                    orderId = action.orderId,
                    tpSlOrderId = action.tpSlOrderId,
                    tpSlPageCategory = action.tpSlPageCategory,
                    initPriceRatio = action.initPriceRatio,
                    chartWebUrl = action.chartWebUrl,
                    priceType = PriceType.MID,

                    instrumentVO = action.instrumentVO,

                    initialPSwapVO = action.initialPSwapVO,
                    initialPendingOrderVO = action.initialPendingOrderVO,

                    pSwapFlow = action.pSwapFlow,
                    pendingOrderMapFlow = action.pendingOrderMapFlow,

                    orderAttributionType = action.orderAttributionType,
                )
            }

            is TpSlRatioClearAction -> {
                TpSlRatioInitState
            }

            is TpSlRatioChartPriceTypeChangeSuccessAction -> {
                // URL and type are replaced together. If the state is not ready, e.g. right after
                // a clear, the action is dropped.
                state.update { copy(
                    chartWebUrl = action.chartUrl,
                    priceType = action.priceType,
                ) }
            }

            else -> {
                // Other TpSlRatioAction types, such as UpdatePendingOrderTpSlRatioAction, leave
                // this state unchanged.
                state
            }
        }
    }

    // Applies the block only when the state is ready; other states pass through unchanged.
    private fun TpSlRatioState.update(block: TpSlRatioReadyState.() -> TpSlRatioState): TpSlRatioState {
        return if (this is TpSlRatioReadyState) block(this) else this
    }
}
