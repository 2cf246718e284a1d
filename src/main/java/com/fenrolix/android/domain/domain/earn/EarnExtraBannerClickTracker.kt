/*
 * Logs an earn extra banner click to analytics with the banner text as its only parameter; the
 * collector receives no follow-up action.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<in Action>.trackEarnExtraBannerClick(
    processor: EarnActionProcessor,
    action: EarnExtraBannerClick
) {
    processor.analyticsHelper.sendEvent(AnalyticsEvent.EarnExtraBannerClick, mapOf(AnalyticsEventParam.BannerText to action.bannerText))
}
