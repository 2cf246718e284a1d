/*
 * Sends one analytics event for an order-form error page view, recording the error's message as
 * the error type parameter.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam

internal suspend fun OrderActionProcessor.resultErrorPageOpened(opened: OrderResultErrorPageOpened) {
    val errorType = opened.error.message

    analyticsHelper.sendEvent(
        AnalyticsEvent.OrderFormErrorPageView,
        mapOf(
            AnalyticsEventParam.ErrorType to errorType,
        ),
    )
}
