/*
 * Reports a market tab view to analytics, recording whether the flash position airdrop is visible
 * and the trade type, both read from the action.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.core.helpers.AnalyticsHelper

internal fun pageViewCollector(
    analyticsHelper: AnalyticsHelper,
    action: TradeHomePageViewAction,
) {
    analyticsHelper.sendEvent(
        AnalyticsEvent.MarketTabView,
        mapOf(
            AnalyticsEventParam.FlashAirdrop to action.isFlashPositionAirdropVisible,
            AnalyticsEventParam.TradeType to action.tradeType,
        )
    )
}
