/*
 * Records a notification-center tap in analytics, then navigates logged-in users to the
 * notification center and everyone else to the login dialog.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.navigation.Page
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitNotificationCenterPage(
    processor: GlobalActionProcessor,
    action: OpenNotificationCenterPageAction
) {
    // Analytics is sent before navigation. IsRead is the negation of hasNewNotifications, so
    // hasNewNotifications = true logs IsRead = false.
    processor.analyticsHelper.sendEvent(
        event = AnalyticsEvent.NotiCenterClick,
        params = mapOf(
            AnalyticsEventParam.EventLocation to action.from,
            AnalyticsEventParam.IsRead to !action.hasNewNotifications,
        )
    )

    if (action.isLoggedIn) {
        emit(PageNavigateAction(Page.NotificationCenterPage))
    } else {
        emit(PageNavigateAction(Page.LoginDialog))
    }
}
