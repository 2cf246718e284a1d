/*
 * Handles a tap on the upcoming-listing banner by sending an analytics event with the market tab
 * location, symbol and banner text, then opening the listing hub page.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.trade.domain.router.TradeRouter

internal suspend fun clickUpcomingListingBannerCollector(
    analyticsHelper: AnalyticsHelper,
    action: TradeHomeClickUpcomingListingAction,
    tradeRouter: TradeRouter,
) {
    analyticsHelper.sendEvent(
        AnalyticsEvent.NewListingBannerClick,
        mapOf(
            AnalyticsEventParam.EventLocation to "market_tab",
            AnalyticsEventParam.Symbol to action.symbol,
            AnalyticsEventParam.BannerText to action.bannerText,
        ),
    )

    // Runs only after sendEvent returns, so a throwing analytics call skips navigation.
    tradeRouter.navigateToListingHubPage()
}
