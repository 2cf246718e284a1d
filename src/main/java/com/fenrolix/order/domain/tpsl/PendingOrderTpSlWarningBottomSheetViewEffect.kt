/*
 * Reports an analytics event when the pending-order TP/SL warning bottom sheet is shown, copying
 * six fields of the view into the event's parameters; it emits no action and changes no state.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TpSlActionProcessor.pendingOrderTpSlWarningBottomSheetViewEffect(
    collector: FlowCollector<Action>,
    view: PendingOrderTpSlWarningBottomSheetView,
) {
    // Side is converted through analytics(), while the other values are passed as they are.
    analyticsHelper.sendEvent(
        event = AnalyticsEvent.PendingTpSlWarningBottomSheetView,
        params = mapOf(
            AnalyticsEventParam.Leverage to view.leverage,
            AnalyticsEventParam.Side to view.side.analytics(),
            AnalyticsEventParam.Symbol to view.symbol,
            AnalyticsEventParam.TpSlPrice to view.tpSlPrice,
            AnalyticsEventParam.TpSlType to view.tpSlType,
            AnalyticsEventParam.TriggerPrice to view.triggerPrice,
        )
    )
}
