/*
 * Reports which share channel the user picked for a referral link, passing the action's targetInfo
 * to analytics as the channel name.
 */
package com.fenrolix.android.domain.domain.referral

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam

internal fun ReferralActionProcessor.sendShareTargetSelectedEvent(action: ReferralShareTargetSelectedAction) {
    analyticsHelper.sendEvent(
        AnalyticsEvent.ReferralShareLinkChannelClick,
        mapOf(
            AnalyticsEventParam.ChannelName to action.targetInfo,
        ),
    )
}
