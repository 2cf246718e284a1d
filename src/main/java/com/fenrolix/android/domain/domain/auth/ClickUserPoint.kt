/*
 * Handles a ClickUserPointAction by turning off the point tooltip, opening the endpoint's
 * user-points web page in the common web-view UI, then sending an analytics event with the point
 * count.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.showUserPointToolTipKey
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.data.config.userPoints
import com.fenrolix.core.domain.auth.user.point.UserPointClickEntryPoint
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.clickUserPoint(
    processor: AuthActionProcessor,
    action: ClickUserPointAction,
) {
    // The key combines the API endpoint name and user id, so hiding the tooltip affects only this
    // user on this endpoint.
    processor.sharedPreference.save(showUserPointToolTipKey(processor.deviceHelper.apiEndpoint.name, action.userId), false)
    emit(
        PageNavigateAction(
            page = Page.WebPage,
            param = mapOf(
                NavigationParamKey.Url.key to processor.deviceHelper.apiEndpoint.userPoints(),
                NavigationParamKey.UseCommonWebViewUI.key to true,
            ),
        ),
    )
    when (action.entryPoint) {
        UserPointClickEntryPoint.Challenge -> AnalyticsEvent.ChallengeTabEarnSparkClick
        UserPointClickEntryPoint.Account -> AnalyticsEvent.AccountTabEarnSparkClick
        // With no entry point the chain yields null and no event is sent, though navigation has
        // already been emitted.
        null -> null
    }?.also { event ->
        processor.analyticsHelper.sendEvent(
            event = event,
            params = mapOf(
                AnalyticsEventParam.NumSparks to action.point,
            ),
        )
    }
}
