/*
 * Handles a tap on a positions tab. It logs an OrderStatusTypeClick event with the tab, the
 * position counts, the symbol, the trade type and the event location, then emits the newly
 * selected tab index.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class ClickYourPositionsTabFlow(
	private val processor: OrderActionProcessor,
	private val action: ClickYourPositionsTabAction,
) {
	suspend operator fun invoke(collector: FlowCollector<Action>) {
		processor.analyticsHelper.sendEvent(
			AnalyticsEvent.OrderStatusTypeClick,
			mapOf(
				AnalyticsEventParam.OrderStatus to action.tabTrackingName,
				AnalyticsEventParam.NumOpenPositions to action.numOfOpenPositions,
				AnalyticsEventParam.NumPendingPositions to action.numOfPendingPositions,
				AnalyticsEventParam.Symbol to action.symbol,
				AnalyticsEventParam.TradeType to action.productType.analyticsType(),
				AnalyticsEventParam.EventLocation to action.eventLocation,
			),
		)
		// Emitted after the analytics call, so the state change waits for sendEvent to return.
		collector.emit(ChangeYourPositionsIndexAction(action.yourPositionsSelectedTab))
	}
}
