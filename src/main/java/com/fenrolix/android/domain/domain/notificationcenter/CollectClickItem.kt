/*
 * Handles a tap on a notification-center item. It logs a click analytics event, then decides
 * whether the notification's route opens inside the app or in an external browser. It then marks
 * the notification read through the repository and emits a navigation action, followed by an
 * action that flips the item to read in state. Because these steps run in order, an exception
 * while marking read ends the function before either action is emitted.
 */
package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsNotiPage
import com.fenrolix.android.domain.data.repositories.NotificationCenterRepository
import com.fenrolix.android.entities.common.utils.isWebPageUrl
import com.fenrolix.android.entities.navigation.RoutingType
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.datetime.formatAsTimeStamp
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.collectClickItem(
    action: NotificationCenterClickItemAction,
    analyticsHelper: AnalyticsHelper,
    notificationCenterActionProcessor: NotificationCenterActionProcessor,
    notificationCenterRepository: NotificationCenterRepository,
) {
    val notificationVO = action.notification
    // Only the first comma-separated route feeds the analytics page: for "a,b" path is "a", and an
    // empty routePages still gives "" because split always returns at least one element.
    val path = notificationVO.routePages.split(",").first()
    analyticsHelper.sendEvent(
        AnalyticsEvent.NotiCenterNotiClick, mapOf(
            AnalyticsEventParam.NotiId to notificationVO.uuid,
            AnalyticsEventParam.Title to notificationVO.title,
            AnalyticsEventParam.Body to notificationVO.content,
            AnalyticsEventParam.IsRead to notificationVO.isRead,
            AnalyticsEventParam.NotiPage to path.analyticsNotiPage(),
            AnalyticsEventParam.NotiTime to notificationVO.createdAt.formatAsTimeStamp(),
            AnalyticsEventParam.TimeType to action.timeInfoType.lowercase(),
            AnalyticsEventParam.ListOrder to action.listOrder
        )
    )

    // The check uses the whole routePages string, not path. Non-web routes stay in-app, web URLs
    // on a service host also stay in-app, and every other web URL opens in the external browser.
    val routingType = if (!notificationVO.routePages.isWebPageUrl()) {
        RoutingType.InApp
    } else if (notificationCenterActionProcessor.isServiceUrl(path = notificationVO.routePages)) {
        RoutingType.InApp
    } else {
        RoutingType.ExternalBrowser
    }

    notificationCenterRepository.markAsRead(
        notificationId = notificationVO.uuid
    )

    val navigateAction = notificationCenterActionProcessor.navDestinationMapper.invoke(
        notificationVO.routePages,
        action.isAuthenticated,
        routingType = routingType,
        appendedParams = mapOf(NavigationParamKey.OrderAttributionType.key to OrderAttributionType.NOTIFICATION_CENTER)
    )
    emit(navigateAction)

    emit(NotificationCenterItemChangeToReadAction(uuid = notificationVO.uuid))
}
