/*
 * Reports a pull-to-refresh of the new-listing page to analytics, sending the action's banner text
 * as the only event parameter.
 */
package com.fenrolix.trade.domain.listingHub

import com.fenrolix.analytics.AnalyticsEvent.NewListingPageRefresh
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.core.helpers.AnalyticsHelper

internal fun sendPullRefreshAnalytics(
    analyticsHelper: AnalyticsHelper,
    action: ListingHubPullRefreshAction
) {
    analyticsHelper.sendEvent(
        NewListingPageRefresh,
        mapOf(AnalyticsEventParam.BannerText to action.bannerText)
    )
}
