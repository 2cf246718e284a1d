/*
 * Handles a referral ad bar click by emitting navigation to the referrer page, marked as coming
 * from the banner, and then sending an analytics click event.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AssetActionProcessor.emitReferralAdBarClick(
    collector: FlowCollector<Action>,
    action: ReferralAdBarClickAction
) {
    // Navigation is emitted before the analytics call, so it has already gone out even if sending
    // the event fails.
    collector.emit(
        PageNavigateAction(
            Page.ReferrerPage,
            mapOf(NavigationParamKey.FromRoute.key to "Banner")
        )
    )

    analyticsHelper.sendEvent(
        AnalyticsEvent.AssetTabBottomBannerClick,
        mapOf(
            AnalyticsEventParam.ReferralUser to action.isReferralSignUp,
            AnalyticsEventParam.EventType to "referral"
        )
    )
}
