/*
 * Handles a nickname click on the settings page by sending a NicknameEditClick analytics event,
 * then emitting navigation to the profile page for the action's profileId.
 */
package com.fenrolix.android.domain.domain.my

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.clickNicknameCollector(
    processor: MyPageActionProcessor,
    action: MyPageClickNicknameAction
) {
    processor.analyticsHelper.sendEvent(
        event = AnalyticsEvent.NicknameEditClick,
        params = mapOf(
            AnalyticsEventParam.EventLocation to "settings_page"
        )
    )
    // The profile opens on the Performance tab, and settings_page is passed as its analytics event
    // location, the same value as in the event above.
    emit(
        PageNavigateAction(
            page = Page.ProfilePage,
            param = mapOf(
                NavigationParamKey.ProfileId.key to action.profileId,
                NavigationParamKey.ProfileStartTab.key to "Performance",
                NavigationParamKey.AnalyticsEventLocation.key to "settings_page"
            )
        )
    )
}
