/*
 * Handles a tap on the TP/SL chart toggle. It always logs the current chart and keyboard state to
 * analytics first, then may emit an action that flips the chart open or closed.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitTpSlChartButtonClick(
    processor: CloseActionProcessor,
    action: TpSlChartButtonClickAction,
    collector: FlowCollector<Action>
) {
    processor.analyticsHelper.sendEvent(
        event = AnalyticsEvent.ChartToggleClick,
        params = mapOf(
            AnalyticsEventParam.ChartShow to (if (action.isChartOpened) "open" else "close"),
            AnalyticsEventParam.KeyboardShow to (if (action.isKeyboardOpened) "open" else "close"),
            AnalyticsEventParam.Symbol to action.symbol,
            AnalyticsEventParam.EventLocation to action.eventLocation
        )
    )

    // Toggle the chart unless both the chart and the keyboard are already open.
    if (!action.isChartOpened || !action.isKeyboardOpened) {
        // Worked cases: chart closed and keyboard open emits isOpenChart=true. Chart open and
        // keyboard closed emits isOpenChart=false. The trigger price input is passed through
        // unchanged so the input survives the toggle.
        collector.emit(
            TpSlChartStateSetAction(
                isOpenChart = !action.isChartOpened,
                triggerPriceInput = action.triggerPriceInput
            )
        )
    }
}
