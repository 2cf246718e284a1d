/*
 * Reports a tap on the chart display-mode info control as one analytics event. The collector is
 * unused, so no action is emitted.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNUSED_PARAMETER")
internal suspend fun CloseActionProcessor.chartDisplayModeInfoClick(
  collector: FlowCollector<Action>,
  action: ChartDisplayModeInfoClickAction
) {
  // IsExpanded is always sent as false. The other three values are copied straight from the
  // action.
  analyticsHelper.sendEvent(
    event = AnalyticsEvent.ChartDisplayModeInfoClick,
    params = mapOf(
      AnalyticsEventParam.ChartDisplayMode to action.priceType,
      AnalyticsEventParam.Symbol to action.symbol,
      AnalyticsEventParam.EventLocation to action.eventLocation,
      AnalyticsEventParam.IsExpanded to false
    )
  )
}
