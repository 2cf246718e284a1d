/*
 * Handles the USDT detail click by sending only the UsdtDetailClick analytics event; it navigates
 * nowhere and emits no action.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.core.helpers.AnalyticsHelper
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.sendUsdtDetailClick(analyticsHelper: AnalyticsHelper) {
  analyticsHelper.sendEvent(AnalyticsEvent.UsdtDetailClick)
}
