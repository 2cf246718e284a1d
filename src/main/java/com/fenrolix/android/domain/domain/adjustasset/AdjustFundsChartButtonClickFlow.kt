package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forward the chart-toggle click as an [AdjustFundsChartStateSetAction]
 * only when at least one of the bits is off.
 */
internal suspend fun FlowCollector<Action>.emitAdjustFundsChartStateSet(
    action: AdjustFundsChartButtonClickAction,
) {
    // The click is dropped when both chart and keyboard are open. Otherwise the chart flag is
    // flipped and the other fields pass through unchanged.
    if (!(action.isChartOpened && action.isKeyboardOpened)) {
        emit(
            AdjustFundsChartStateSetAction(
                isOpenChart = !action.isChartOpened,
                initInputAmount = action.inputAmount,
                isKeyboardOpened = action.isKeyboardOpened,
            ),
        )
    }
}
