/*
 * Logs the confirm click for removing a TpSl trigger price as a TpSlRemoveConfirmClick analytics
 * event built only from the action's fields; nothing is emitted or dispatched.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNUSED_PARAMETER")
internal suspend fun CloseActionProcessor.deleteClosingPriceClick(
  collector: FlowCollector<Action>,
  action: TpSlRemoveConfirmClickLoggingAction
) {
  // The event name is the same for every TpSl type. The tpSlType param is what tells them apart in
  // the logged data, alongside the entry and trigger prices and the PnL figures.
  analyticsHelper.sendEvent(
    event = AnalyticsEvent.TpSlRemoveConfirmClick,
    params = mapOf(
      AnalyticsEventParam.TpSlType to action.tpSlType,
      AnalyticsEventParam.EntryPrice to action.entryPrice,
      AnalyticsEventParam.Symbol to action.symbol,
      AnalyticsEventParam.Leverage to action.leverage,
      AnalyticsEventParam.EstimatedPnL to action.estimatedPnl,
      AnalyticsEventParam.EstimatedPnLPercentage to action.estimatedPnlPercentage,
      AnalyticsEventParam.PercentageDiffFromMarketPrice to action.estimatedPnlPercentage,
      AnalyticsEventParam.TriggerPrice to action.triggerPrice
    )
  )
}
