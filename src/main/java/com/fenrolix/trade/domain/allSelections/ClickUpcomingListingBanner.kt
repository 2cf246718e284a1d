/*
 * Handles a tap on the upcoming-listing banner on the all-selections page. It sends an analytics
 * event with the banner's symbol and text, then routes to the listing hub.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.trade.domain.router.TradeRouter

internal suspend fun clickUpcomingListingBanner(
    analyticsHelper: AnalyticsHelper,
    action: AllSelectionClickUpcomingListing,
    tradeRouter: TradeRouter,
) {
    analyticsHelper.sendEvent(
        event = AnalyticsEvent.NewListingBannerClick,
        params = mapOf(
            AnalyticsEventParam.EventLocation to "all_selections_page",
            AnalyticsEventParam.Symbol to action.symbol,
            AnalyticsEventParam.BannerText to action.bannerText
        )
    )

    // Navigation runs only after sendEvent returns, so if that call throws, no navigation happens.
    tradeRouter.navigateToListingHubPage()
}
