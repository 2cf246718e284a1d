/*
 * Handles the view-all-positions click. It logs an analytics event with the tab name, the open and
 * pending counts and the trade type. It stores whichever position-tab names are present, navigates
 * to the asset page, then saves the order cache from the action's state through the processor.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class ClickViewAllPositionsFlow(
	private val processor: OrderActionProcessor,
	private val action: ClickViewAllPositionsAction,
) {
	suspend operator fun invoke(collector: FlowCollector<Action>) {
		processor.analyticsHelper.sendEvent(
			AnalyticsEvent.ViewAllPositionsClick,
			mapOf(
				AnalyticsEventParam.OrderStatus to action.tabTrackingName,
				AnalyticsEventParam.NumOpenPositions to action.numOfOpenPositions,
				AnalyticsEventParam.NumPendingPositions to action.numOfPendingPositions,
				AnalyticsEventParam.TradeType to action.productType.analyticsType(),
			),
		)

		val yourPositionsTabName = action.yourPositionsTabName
		// A null or empty tab name skips the write, so whatever value is already stored under this
		// key is kept.
		if (yourPositionsTabName?.isNotEmpty() == true) {
			processor.sharedPreferenceHelper.saveSync(
				"PREFERENCE_KEY_ASSET_POSITIONS_TAB_STRING",
				yourPositionsTabName,
			)
		}

		val yourSpotPositionsTabName = action.yourSpotPositionsTabName
		if (yourSpotPositionsTabName?.isNotEmpty() == true) {
			processor.sharedPreferenceHelper.saveSync(
				"PREFERENCE_KEY_ASSET_SPOT_POSITIONS_TAB_STRING",
				yourSpotPositionsTabName,
			)
		}

		// Navigation happens before the cache save, which receives the collector and may emit
		// actions to it.
		processor.orderRouter.navigateToAssetPage(action.navigateSectionOnAsset)
		processor.saveOrderCacheFromState(
			action.user,
			collector,
			action.orderState,
		)
	}
}
