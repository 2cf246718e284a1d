/*
 * Reports an analytics event when the user confirms proceeding from the pending-order TP/SL
 * warning bottom sheet, using the same six parameter keys as the bottom-sheet view event but
 * reading them from the click action; no action is emitted.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TpSlActionProcessor.pendingOrderTpSlWarningProceedConfirmClickEffect(
    collector: FlowCollector<Action>,
    action: PendingOrderTpSlWarningBottomSheetProceedClickAction,
) {
    // Only side is mapped through analytics(); the rest go in unchanged.
    analyticsHelper.sendEvent(
        event = AnalyticsEvent.PendingTpSlWarningBottomSheetProceedClick,
        params = mapOf(
            AnalyticsEventParam.Leverage to action.leverage,
            AnalyticsEventParam.Side to action.side.analytics(),
            AnalyticsEventParam.Symbol to action.symbol,
            AnalyticsEventParam.TpSlPrice to action.tpSlPrice,
            AnalyticsEventParam.TpSlType to action.tpSlType,
            AnalyticsEventParam.TriggerPrice to action.triggerPrice,
        )
    )
}
