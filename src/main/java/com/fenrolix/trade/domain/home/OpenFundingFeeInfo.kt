/*
 * Handles the funding-fee info click by first sending the LearnMoreAboutPerpetualContractsClick
 * analytics event and then opening the contracts support page in a common-UI web view, without
 * emitting any action.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.core.data.config.webEndpoint
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.navigation.CommonRouter
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.openFundingFeeInfo(
  analyticsHelper: AnalyticsHelper,
  deviceHelper: DeviceHelper,
  commonRouter: CommonRouter
) {
  analyticsHelper.sendEvent(AnalyticsEvent.LearnMoreAboutPerpetualContractsClick)
  // The link is the device helper's current API endpoint, mapped by webEndpoint, with
  // /support/contracts appended.
  val url = "${deviceHelper.apiEndpoint.webEndpoint()}/support/contracts"
  commonRouter.navigateToWebWithCommonUI(url)
}
