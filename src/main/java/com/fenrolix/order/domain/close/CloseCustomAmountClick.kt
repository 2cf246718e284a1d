/*
 * Reports a tap on the custom close amount as one analytics event. It carries the position's
 * symbol, leverage, side, amount, prices and estimated PnL, and no action is emitted.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNUSED_PARAMETER")
internal suspend fun CloseActionProcessor.closeCustomAmountClick(
  collector: FlowCollector<Action>,
  action: CloseCustomAmountClickAction
) {
  // Only closeAmount is changed before sending: it is logged as its absolute value, so -0.5 is
  // sent as 0.5. Side comes from the action's position field, and every other value passes through
  // as given.
  analyticsHelper.sendEvent(
    event = AnalyticsEvent.CloseCustomAmountClick,
    params = mapOf(
      AnalyticsEventParam.Symbol to action.symbol,
      AnalyticsEventParam.Leverage to action.leverage,
      AnalyticsEventParam.Side to action.position,
      AnalyticsEventParam.CloseAmount to action.closeAmount.abs(),
      AnalyticsEventParam.EstimatedPnL to action.estimatedPnL,
      AnalyticsEventParam.EntryPrice to action.entryPrice,
      AnalyticsEventParam.FundsInvested to action.fundsInvested,
      AnalyticsEventParam.LiquidationPrice to action.liqPrice,
      AnalyticsEventParam.Percentage to action.percentage
    )
  )
}
