/*
 * Reports a referral share-link click to analytics, tagged with the analyticsName of the route the
 * action came from and the fixed referral type share_link.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam

internal fun ReferralActionProcessor.sendShareLinkEvent(action: ReferralShareLinkAction) {
    analyticsHelper.sendEvent(
        AnalyticsEvent.ReferralLinkClick,
        mapOf(
            AnalyticsEventParam.FromRoute to action.fromRoute.analyticsName,
            AnalyticsEventParam.ReferralType to "share_link",
        ),
    )
}
