/*
 * Logs a referral benefit click classified as account_page, then emits navigation to the referrer
 * page with a FromRoute of Settings.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitReferralBannerClick(processor: MyPageActionProcessor) {
    processor.analyticsHelper.sendEvent(
        event = AnalyticsEvent.AccountPageReferralBenefitClick,
        params = mapOf(AnalyticsEventParam.EventClassification to "account_page")
    )
    // The route label given to the referrer page is Settings, which differs from the account_page
    // classification in the analytics event.
    emit(PageNavigateAction(page = Page.ReferrerPage, param = mapOf(NavigationParamKey.FromRoute.key to "Settings")))
}
