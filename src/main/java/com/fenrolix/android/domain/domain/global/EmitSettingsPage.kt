/*
 * Records a settings tap in analytics, then opens MyMainPage for logged-in users or the login
 * dialog otherwise.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.navigation.Page
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitSettingsPage(
    processor: GlobalActionProcessor,
    action: OpenSettingsPageAction
) {
    processor.analyticsHelper.sendEvent(
        event = AnalyticsEvent.SettingsClick,
        params = mapOf(
            AnalyticsEventParam.EventLocation to action.from,
            AnalyticsEventParam.NotiSettingsMenu to buildList<String> {
                // NotiSettingsMenu is sent as an array: ["Version"] when a new app version exists,
                // otherwise an empty array.
                if (action.hasNewAppVersion) add("Version")
            }.toTypedArray(),
        )
    )

    // Login state alone picks the target page; hasNewAppVersion only affects the analytics params.
    if (action.isLoggedIn) {
        emit(PageNavigateAction(Page.MyMainPage))
    } else {
        emit(PageNavigateAction(Page.LoginDialog))
    }
}
